/*
 * Recreates GetPubKeyResult instances from a Parcel through their Parcel constructor; newArray
 * supplies an empty typed array of the requested length.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.GetPubKeyResult;

public final class GetPubKeyResultCreator
    implements Parcelable.Creator {

    @Override
    public final GetPubKeyResult createFromParcel(Parcel parcel) {
        return new GetPubKeyResult(parcel);
    }

    @Override
    public final GetPubKeyResult[] newArray(int i) {
        return new GetPubKeyResult[i];
    }
}
