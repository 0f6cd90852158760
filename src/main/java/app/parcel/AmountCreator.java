/*
 * Lets Android rebuild Amount objects from a Parcel, leaving all field reading to Amount's own
 * Parcel constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.Amount;

public final class AmountCreator
  implements Parcelable.Creator<Amount>
{
  @Override
  public final Amount createFromParcel(Parcel parcel)
  {
    return new Amount(parcel);
  }
  
  @Override
  public final Amount[] newArray(int size)
  {
    return new Amount[size];
  }
}
