/*
 * Restores TransactionDetail objects from a Parcel through TransactionDetail's Parcel constructor,
 * so the read order is fixed there; also hands out sized arrays for the framework.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TransactionDetail;

public final class TransactionDetailCreator
  implements Parcelable.Creator<TransactionDetail>
{
  @Override
  public final TransactionDetail createFromParcel(Parcel parcel)
  {
    return new TransactionDetail(parcel);
  }
  
  @Override
  public final TransactionDetail[] newArray(int size)
  {
    return new TransactionDetail[size];
  }
}
