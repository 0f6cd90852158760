/*
 * Implements Parcelable.Creator for VendorPayStatusResult: every createFromParcel call constructs
 * a new instance from the Parcel, and newArray allocates an empty typed array.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

public final class VendorPayStatusResultCreator
    implements Parcelable.Creator {

    @Override
    public final VendorPayStatusResult createFromParcel(Parcel parcel) {
        return new VendorPayStatusResult(parcel);
    }

    @Override
    public final VendorPayStatusResult[] newArray(int i) {
        return new VendorPayStatusResult[i];
    }
}
