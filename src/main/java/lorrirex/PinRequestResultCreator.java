/*
 * Lets a Parcel be turned back into a PinRequestResult through its Parcel constructor, and
 * provides empty PinRequestResult arrays of the requested size.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.PinRequestResult;

public final class PinRequestResultCreator
    implements Parcelable.Creator {

    @Override
    public final PinRequestResult createFromParcel(Parcel parcel) {
        return new PinRequestResult(parcel);
    }

    @Override
    public final PinRequestResult[] newArray(int i) {
        return new PinRequestResult[i];
    }
}
