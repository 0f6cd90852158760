/*
 * Rebuilds OnlinePaymentVerifyResult objects from a Parcel by calling their Parcel constructor;
 * newArray returns an OnlinePaymentVerifyResult array of the requested length with every element
 * still null.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;

public final class OnlinePaymentVerifyResultCreator
    implements Parcelable.Creator {

    @Override
    public final OnlinePaymentVerifyResult createFromParcel(Parcel parcel) {
        return new OnlinePaymentVerifyResult(parcel);
    }

    @Override
    public final OnlinePaymentVerifyResult[] newArray(int i) {
        return new OnlinePaymentVerifyResult[i];
    }
}
