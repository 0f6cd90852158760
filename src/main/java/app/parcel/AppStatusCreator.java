/*
 * Rebuilds AppStatus instances from a Parcel by passing it to AppStatus's Parcel constructor, and
 * allocates empty arrays on request.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.AppStatus;

public final class AppStatusCreator
  implements Parcelable.Creator<AppStatus>
{
  @Override
  public final AppStatus createFromParcel(Parcel parcel)
  {
    return new AppStatus(parcel);
  }
  
  @Override
  public final AppStatus[] newArray(int size)
  {
    return new AppStatus[size];
  }
}
