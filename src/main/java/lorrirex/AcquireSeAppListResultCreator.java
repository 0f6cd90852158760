/*
 * Rebuilds AcquireSeAppListResult objects from a Parcel by calling their Parcel constructor, and
 * allocates arrays of them at the size the Parcelable.Creator contract asks for.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;

public final class AcquireSeAppListResultCreator
    implements Parcelable.Creator {

    @Override
    public final AcquireSeAppListResult createFromParcel(Parcel parcel) {
        return new AcquireSeAppListResult(parcel);
    }

    @Override
    public final AcquireSeAppListResult[] newArray(int i) {
        return new AcquireSeAppListResult[i];
    }
}
