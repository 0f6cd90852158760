/*
 * Implements Parcelable.Creator for AddCardResult: createFromParcel hands the Parcel to the
 * result's constructor, and newArray returns an array of nulls.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.AddCardResult;

public final class AddCardResultCreator
    implements Parcelable.Creator {

    @Override
    public final AddCardResult createFromParcel(Parcel parcel) {
        return new AddCardResult(parcel);
    }

    @Override
    public final AddCardResult[] newArray(int i) {
        return new AddCardResult[i];
    }
}
