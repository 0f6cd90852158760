/*
 * Rebuilds OnlinePaymentVerifyRequestParams from a Parcel through the class's Parcel constructor
 * and supplies typed arrays, forming its Parcelable.Creator.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;

public final class OnlinePaymentVerifyParamsCreator implements Parcelable.Creator<OnlinePaymentVerifyRequestParams> {
    /**
     * Each call returns a new instance; the creator keeps no state.
     */
    @Override
    public final OnlinePaymentVerifyRequestParams createFromParcel(Parcel parcel) {
        return new OnlinePaymentVerifyRequestParams(parcel);
    }

    @Override
    public final OnlinePaymentVerifyRequestParams[] newArray(int i) {
        return new OnlinePaymentVerifyRequestParams[i];
    }
}
