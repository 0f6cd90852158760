/*
 * Parcelable.Creator that rebuilds GetMessageDetailsRequestParams from a Parcel using that class's
 * Parcel constructor and allocates GetMessageDetailsRequestParams arrays.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;

public final class GetMessageDetailsParamsCreator implements Parcelable.Creator<GetMessageDetailsRequestParams> {
    /**
     * Returns a fresh object on each call; nothing is cached.
     */
    @Override
    public final GetMessageDetailsRequestParams createFromParcel(Parcel parcel) {
        return new GetMessageDetailsRequestParams(parcel);
    }

    @Override
    public final GetMessageDetailsRequestParams[] newArray(int i) {
        return new GetMessageDetailsRequestParams[i];
    }
}
