/*
 * Reads InitResult back from a Parcel through its Parcel constructor, and newArray allocates an
 * empty InitResult array of the given size.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.InitResult;

public final class InitResultCreator
    implements Parcelable.Creator {

    @Override
    public final InitResult createFromParcel(Parcel parcel) {
        return new InitResult(parcel);
    }

    @Override
    public final InitResult[] newArray(int i) {
        return new InitResult[i];
    }
}
