/*
 * Turns a Parcel back into a GetEncryptDataResult through that class's Parcel constructor, and
 * gives Android empty GetEncryptDataResult arrays of any requested size.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;

public final class GetEncryptDataResultCreator
    implements Parcelable.Creator {

    @Override
    public final GetEncryptDataResult createFromParcel(Parcel parcel) {
        return new GetEncryptDataResult(parcel);
    }

    @Override
    public final GetEncryptDataResult[] newArray(int i) {
        return new GetEncryptDataResult[i];
    }
}
