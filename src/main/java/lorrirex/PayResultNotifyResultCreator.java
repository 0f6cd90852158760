/*
 * Acts as the Parcelable.Creator for PayResultNotifyResult: createFromParcel delegates all reading
 * to the result's Parcel constructor, and newArray allocates an empty array.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;

public final class PayResultNotifyResultCreator
    implements Parcelable.Creator {

    @Override
    public final PayResultNotifyResult createFromParcel(Parcel parcel) {
        return new PayResultNotifyResult(parcel);
    }

    @Override
    public final PayResultNotifyResult[] newArray(int i) {
        return new PayResultNotifyResult[i];
    }
}
