/*
 * Recreates EncryptDataRequestParams from a Parcel with the class's Parcel constructor and
 * supplies EncryptDataRequestParams arrays of a given size.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;

public final class EncryptDataParamsCreator implements Parcelable.Creator<EncryptDataRequestParams> {
    @Override
    public final EncryptDataRequestParams createFromParcel(Parcel parcel) {
        return new EncryptDataRequestParams(parcel);
    }

    /**
     * Size zero gives an empty array; entries are null.
     */
    @Override
    public final EncryptDataRequestParams[] newArray(int i) {
        return new EncryptDataRequestParams[i];
    }
}
