/*
 * Parcelable.Creator that turns a Parcel back into ClearEncryptDataRequestParams via its Parcel
 * constructor and makes arrays of that type on request.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams;

public final class ClearEncryptDataParamsCreator implements Parcelable.Creator<ClearEncryptDataRequestParams> {
    /**
     * Holds no state, so one instance can serve every read.
     */
    @Override
    public final ClearEncryptDataRequestParams createFromParcel(Parcel parcel) {
        return new ClearEncryptDataRequestParams(parcel);
    }

    @Override
    public final ClearEncryptDataRequestParams[] newArray(int i) {
        return new ClearEncryptDataRequestParams[i];
    }
}
