/*
 * Unparcels EncryptDataResult by passing the Parcel straight to its constructor; newArray returns
 * a new array of the requested length with every slot null.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.EncryptDataResult;

public final class EncryptDataResultCreator
    implements Parcelable.Creator {

    @Override
    public final EncryptDataResult createFromParcel(Parcel parcel) {
        return new EncryptDataResult(parcel);
    }

    @Override
    public final EncryptDataResult[] newArray(int i) {
        return new EncryptDataResult[i];
    }
}
