/*
 * Recreates NinePatchInfo objects from a Parcel via NinePatchInfo's Parcel constructor; newArray
 * returns an array of nulls of the given length.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.NinePatchInfo;

public final class NinePatchInfoCreator
  implements Parcelable.Creator<NinePatchInfo>
{
  @Override
  public final NinePatchInfo createFromParcel(Parcel parcel)
  {
    return new NinePatchInfo(parcel);
  }
  
  @Override
  public final NinePatchInfo[] newArray(int size)
  {
    return new NinePatchInfo[size];
  }
}
