/*
 * Reads GetEncryptDataRequestParams out of a Parcel by delegating to its Parcel constructor, and
 * provides arrays of that type for unparceling.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;

public final class GetEncryptDataParamsCreator implements Parcelable.Creator<GetEncryptDataRequestParams> {
    @Override
    public final GetEncryptDataRequestParams createFromParcel(Parcel parcel) {
        return new GetEncryptDataRequestParams(parcel);
    }

    /**
     * The returned array's slots are all null.
     */
    @Override
    public final GetEncryptDataRequestParams[] newArray(int i) {
        return new GetEncryptDataRequestParams[i];
    }
}
