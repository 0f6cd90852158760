/*
 * Unparcels QueryVendorPayStatusRequestParams by handing the Parcel to its Parcel constructor, and
 * allocates arrays of that type for Parcelable unmarshalling.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;

public final class QueryVendorPayStatusParamsCreator implements Parcelable.Creator<QueryVendorPayStatusRequestParams> {
    /**
     * Field reading order is defined only by that constructor.
     */
    @Override
    public final QueryVendorPayStatusRequestParams createFromParcel(Parcel parcel) {
        return new QueryVendorPayStatusRequestParams(parcel);
    }

    @Override
    public final QueryVendorPayStatusRequestParams[] newArray(int i) {
        return new QueryVendorPayStatusRequestParams[i];
    }
}
