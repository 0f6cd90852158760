/*
 * Android Parcelable.Creator that rebuilds AcquireSEAppListRequestParams from a Parcel through
 * that class's Parcel constructor and allocates arrays of it.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;

public final class AcquireSeAppListParamsCreator implements Parcelable.Creator<AcquireSEAppListRequestParams> {
    @Override
    public final AcquireSEAppListRequestParams createFromParcel(Parcel parcel) {
        return new AcquireSEAppListRequestParams(parcel);
    }

    /**
     * Entries start null; size zero gives an empty array.
     */
    @Override
    public final AcquireSEAppListRequestParams[] newArray(int i) {
        return new AcquireSEAppListRequestParams[i];
    }
}
