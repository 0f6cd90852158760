/*
 * Rebuilds TransactionDetailsResult objects from a Parcel by handing it to their constructor, and
 * allocates TransactionDetailsResult arrays whose slots all start as null.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;

public final class TransactionDetailsResultCreator
    implements Parcelable.Creator {

    @Override
    public final TransactionDetailsResult createFromParcel(Parcel parcel) {
        return new TransactionDetailsResult(parcel);
    }

    @Override
    public final TransactionDetailsResult[] newArray(int i) {
        return new TransactionDetailsResult[i];
    }
}
