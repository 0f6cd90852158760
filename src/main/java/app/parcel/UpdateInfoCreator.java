/*
 * Rebuilds UpdateInfo from a Parcel using UpdateInfo's Parcel constructor, and allocates
 * UpdateInfo arrays of the requested length for unmarshalling.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.UpdateInfo;

public final class UpdateInfoCreator
  implements Parcelable.Creator<UpdateInfo>
{
  @Override
  public final UpdateInfo createFromParcel(Parcel parcel)
  {
    return new UpdateInfo(parcel);
  }
  
  @Override
  public final UpdateInfo[] newArray(int size)
  {
    return new UpdateInfo[size];
  }
}
