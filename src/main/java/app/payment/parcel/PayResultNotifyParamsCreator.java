/*
 * Parcelable.Creator for PayResultNotifyRequestParams that passes the Parcel to its Parcel
 * constructor and builds arrays of that type.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;

public final class PayResultNotifyParamsCreator implements Parcelable.Creator<PayResultNotifyRequestParams> {
    @Override
    public final PayResultNotifyRequestParams createFromParcel(Parcel parcel) {
        return new PayResultNotifyRequestParams(parcel);
    }

    /**
     * A negative size throws NegativeArraySizeException; zero returns an empty array.
     */
    @Override
    public final PayResultNotifyRequestParams[] newArray(int i) {
        return new PayResultNotifyRequestParams[i];
    }
}
