/*
 * Unmarshals SeAppDetail from a Parcel by delegating to SeAppDetail's Parcel constructor, and
 * supplies SeAppDetail arrays of the length the framework asks for.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.SeAppDetail;

public final class SeAppDetailCreator
  implements Parcelable.Creator<SeAppDetail>
{
  @Override
  public final SeAppDetail createFromParcel(Parcel parcel)
  {
    return new SeAppDetail(parcel);
  }
  
  @Override
  public final SeAppDetail[] newArray(int size)
  {
    return new SeAppDetail[size];
  }
}
