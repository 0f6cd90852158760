/*
 * Creates CancelPayRequestParams from a Parcel by passing it to the Parcel constructor, and builds
 * sized CancelPayRequestParams arrays for unparceling.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.CancelPayRequestParams;

public final class CancelPayParamsCreator implements Parcelable.Creator<CancelPayRequestParams> {
    @Override
    public final CancelPayRequestParams createFromParcel(Parcel parcel) {
        return new CancelPayRequestParams(parcel);
    }

    /**
     * A negative size throws NegativeArraySizeException.
     */
    @Override
    public final CancelPayRequestParams[] newArray(int i) {
        return new CancelPayRequestParams[i];
    }
}
