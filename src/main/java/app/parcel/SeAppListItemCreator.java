/*
 * Parcelable creator for SeAppListItem; reading happens in SeAppListItem's Parcel constructor, and
 * newArray gives a null-filled array of the asked size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.SeAppListItem;

public final class SeAppListItemCreator
  implements Parcelable.Creator<SeAppListItem>
{
  @Override
  public final SeAppListItem createFromParcel(Parcel parcel)
  {
    return new SeAppListItem(parcel);
  }
  
  @Override
  public final SeAppListItem[] newArray(int size)
  {
    return new SeAppListItem[size];
  }
}
