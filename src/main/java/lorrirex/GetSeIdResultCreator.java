/*
 * Acts as the Parcelable.Creator for GetSeIdResult: it reads a new instance from the given Parcel
 * and allocates empty arrays on request.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.GetSeIdResult;

public final class GetSeIdResultCreator
  implements Parcelable.Creator {

    @Override
    public final GetSeIdResult createFromParcel(Parcel parcel) {
        return new GetSeIdResult(parcel);
    }

    @Override
    public final GetSeIdResult[] newArray(int i) {
        return new GetSeIdResult[i];
    }
}
