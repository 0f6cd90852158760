/*
 * Parcelable creator that reconstructs VirtualCardInfo through its Parcel constructor and returns
 * null-filled VirtualCardInfo arrays of the size the framework requests.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.VirtualCardInfo;

public final class VirtualCardInfoCreator
  implements Parcelable.Creator<VirtualCardInfo>
{
  @Override
  public final VirtualCardInfo createFromParcel(Parcel parcel)
  {
    return new VirtualCardInfo(parcel);
  }
  
  @Override
  public final VirtualCardInfo[] newArray(int size)
  {
    return new VirtualCardInfo[size];
  }
}
