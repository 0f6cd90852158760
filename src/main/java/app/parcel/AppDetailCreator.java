/*
 * Parcelable creator for AppDetail: each object is rebuilt by AppDetail's Parcel constructor, and
 * arrays are sized as the framework asks.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.AppDetail;

public final class AppDetailCreator
    implements Parcelable.Creator<AppDetail>
{
    @Override
    public final AppDetail createFromParcel(Parcel parcel)
    {
        return new AppDetail(parcel);
    }

    @Override
    public final AppDetail[] newArray(int size)
    {
        return new AppDetail[size];
    }
}
