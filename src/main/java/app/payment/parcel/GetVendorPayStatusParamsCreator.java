/*
 * Unparcels GetVendorPayStatusRequestParams by delegating to its Parcel constructor and creates
 * arrays of that type, as Android's Parcelable.Creator contract requires.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;

public final class GetVendorPayStatusParamsCreator implements Parcelable.Creator<GetVendorPayStatusRequestParams> {
    @Override
    public final GetVendorPayStatusRequestParams createFromParcel(Parcel parcel) {
        return new GetVendorPayStatusRequestParams(parcel);
    }

    /**
     * Zero yields an empty array; a negative size throws.
     */
    @Override
    public final GetVendorPayStatusRequestParams[] newArray(int i) {
        return new GetVendorPayStatusRequestParams[i];
    }
}
