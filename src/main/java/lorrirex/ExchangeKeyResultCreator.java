/*
 * Acts as the Parcelable.Creator for ExchangeKeyResult: each createFromParcel call builds a fresh
 * instance from the Parcel, and newArray allocates a typed array.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.ExchangeKeyResult;

public final class ExchangeKeyResultCreator
    implements Parcelable.Creator {

    @Override
    public final ExchangeKeyResult createFromParcel(Parcel parcel) {
        return new ExchangeKeyResult(parcel);
    }

    @Override
    public final ExchangeKeyResult[] newArray(int i) {
        return new ExchangeKeyResult[i];
    }
}
