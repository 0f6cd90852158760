/*
 * Parcelable.Creator for ExchangeKeyRequestParams; each createFromParcel call constructs a new
 * instance from the Parcel, and newArray allocates typed arrays.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams;

public final class ExchangeKeyParamsCreator implements Parcelable.Creator<ExchangeKeyRequestParams> {
    @Override
    public final ExchangeKeyRequestParams createFromParcel(Parcel parcel) {
        return new ExchangeKeyRequestParams(parcel);
    }

    /**
     * Negative sizes throw NegativeArraySizeException.
     */
    @Override
    public final ExchangeKeyRequestParams[] newArray(int i) {
        return new ExchangeKeyRequestParams[i];
    }
}
