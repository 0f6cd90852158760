/*
 * Rebuilds GetSeIdRequestParams from a Parcel through its Parcel constructor and makes typed
 * arrays of the requested size.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;

public final class GetSeIdParamsCreator implements Parcelable.Creator<GetSeIdRequestParams> {
    @Override
    public final GetSeIdRequestParams createFromParcel(Parcel parcel) {
        return new GetSeIdRequestParams(parcel);
    }

    /**
     * Elements of the new array are null.
     */
    @Override
    public final GetSeIdRequestParams[] newArray(int i) {
        return new GetSeIdRequestParams[i];
    }
}
