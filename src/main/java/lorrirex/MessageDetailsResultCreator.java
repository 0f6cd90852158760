/*
 * Supplies Android's Parcel machinery with MessageDetailsResult instances built by the class's
 * Parcel constructor, and with empty MessageDetailsResult arrays of the size requested.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.MessageDetailsResult;

public final class MessageDetailsResultCreator
    implements Parcelable.Creator {

    @Override
    public final MessageDetailsResult createFromParcel(Parcel parcel) {
        return new MessageDetailsResult(parcel);
    }

    @Override
    public final MessageDetailsResult[] newArray(int i) {
        return new MessageDetailsResult[i];
    }
}
