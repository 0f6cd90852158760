/*
 * Parcelable.Creator that rebuilds InitRequestParams from a Parcel via its Parcel constructor and
 * allocates InitRequestParams arrays.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.InitRequestParams;

public final class InitParamsCreator implements Parcelable.Creator<InitRequestParams> {
    @Override
    public final InitRequestParams createFromParcel(Parcel parcel) {
        return new InitRequestParams(parcel);
    }

    /**
     * All slots of the result start null.
     */
    @Override
    public final InitRequestParams[] newArray(int i) {
        return new InitRequestParams[i];
    }
}
