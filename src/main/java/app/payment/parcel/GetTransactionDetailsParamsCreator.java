/*
 * Parcelable.Creator for GetTransactionDetailsRequestParams: the Parcel is handed unchanged to the
 * class's Parcel constructor, and newArray sizes a typed array.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;

public final class GetTransactionDetailsParamsCreator implements Parcelable.Creator<GetTransactionDetailsRequestParams> {
    /**
     * Field order comes from that constructor alone; this creator reads nothing itself.
     */
    @Override
    public final GetTransactionDetailsRequestParams createFromParcel(Parcel parcel) {
        return new GetTransactionDetailsRequestParams(parcel);
    }

    @Override
    public final GetTransactionDetailsRequestParams[] newArray(int i) {
        return new GetTransactionDetailsRequestParams[i];
    }
}
