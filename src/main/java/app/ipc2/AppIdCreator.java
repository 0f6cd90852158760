/*
 * Parcelable creator for AppID: it rebuilds each instance by passing the Parcel to AppID's Parcel
 * constructor, and allocates AppID-typed arrays of the requested size.
 */
package app.ipc2;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.AppID;

public final class AppIdCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AppID(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppID[size];
    }
}
