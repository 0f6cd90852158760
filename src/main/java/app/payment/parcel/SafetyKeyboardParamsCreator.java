/*
 * Rebuilds SafetyKeyboardRequestParams from a Parcel by delegating to its Parcel constructor, and
 * makes SafetyKeyboardRequestParams arrays of a given length.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public final class SafetyKeyboardParamsCreator implements Parcelable.Creator<SafetyKeyboardRequestParams> {
    @Override
    public final SafetyKeyboardRequestParams createFromParcel(Parcel parcel) {
        return new SafetyKeyboardRequestParams(parcel);
    }

    /**
     * Entries stay null until filled.
     */
    @Override
    public final SafetyKeyboardRequestParams[] newArray(int i) {
        return new SafetyKeyboardRequestParams[i];
    }
}
