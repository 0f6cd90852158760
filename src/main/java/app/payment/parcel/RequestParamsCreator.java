/*
 * Parcelable.Creator that builds RequestParams from a Parcel through its Parcel constructor and
 * allocates RequestParams arrays.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.RequestParams;

public final class RequestParamsCreator implements Parcelable.Creator<RequestParams> {
    @Override
    public final RequestParams createFromParcel(Parcel parcel) {
        return new RequestParams(parcel);
    }

    /**
     * Array slots start null; zero gives an empty array.
     */
    @Override
    public final RequestParams[] newArray(int i) {
        return new RequestParams[i];
    }
}
