/*
 * Creates HideSafetyKeyboardRequestParams from a Parcel by calling its Parcel constructor, and
 * returns HideSafetyKeyboardRequestParams arrays of a caller-chosen length.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams;

public final class HideSafetyKeyboardParamsCreator implements Parcelable.Creator<HideSafetyKeyboardRequestParams> {
    @Override
    public final HideSafetyKeyboardRequestParams createFromParcel(Parcel parcel) {
        return new HideSafetyKeyboardRequestParams(parcel);
    }

    /**
     * Slots start null and are left for the caller to fill.
     */
    @Override
    public final HideSafetyKeyboardRequestParams[] newArray(int i) {
        return new HideSafetyKeyboardRequestParams[i];
    }
}
