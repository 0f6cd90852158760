/*
 * Reconstructs CardListStatusChangedRequestParams objects from a received Parcel, leaving all
 * field reading to the class's Parcel constructor. newArray returns an array of the requested size
 * whose slots are all null.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.CardListStatusChangedRequestParams;

public final class CardListStatusChangedRequestParamsCreator
    implements Parcelable.Creator<CardListStatusChangedRequestParams>
{

    @Override
    public final CardListStatusChangedRequestParams createFromParcel(Parcel parcel)
    {
        return new CardListStatusChangedRequestParams(parcel);
    }

    @Override
    public final CardListStatusChangedRequestParams[] newArray(int i)
    {
        return new CardListStatusChangedRequestParams[i];
    }
}
