/*
 * Parcelable creator that turns a Parcel back into a MessageDetail through its Parcel constructor
 * and supplies MessageDetail arrays of a requested size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.MessageDetail;

public final class MessageDetailCreator
  implements Parcelable.Creator<MessageDetail>
{
  @Override
  public final MessageDetail createFromParcel(Parcel parcel)
  {
    return new MessageDetail(parcel);
  }
  
  @Override
  public final MessageDetail[] newArray(int size)
  {
    return new MessageDetail[size];
  }
}
