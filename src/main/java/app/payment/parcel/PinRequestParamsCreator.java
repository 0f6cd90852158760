/*
 * Recreates PinRequestRequestParams from a Parcel using its Parcel constructor and creates
 * PinRequestRequestParams arrays of the requested size.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;

public final class PinRequestParamsCreator implements Parcelable.Creator<PinRequestRequestParams> {
    @Override
    public final PinRequestRequestParams createFromParcel(Parcel parcel) {
        return new PinRequestRequestParams(parcel);
    }

    /**
     * New array entries are all null until set.
     */
    @Override
    public final PinRequestRequestParams[] newArray(int i) {
        return new PinRequestRequestParams[i];
    }
}
