/*
 * Unparcels CardListStatusChangedRequestParams: the Parcel goes straight to that class's Parcel
 * constructor, and newArray returns an array of the requested length.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;

public final class CardListStatusChangedParamsCreator implements Parcelable.Creator<CardListStatusChangedRequestParams> {
    @Override
    public final CardListStatusChangedRequestParams createFromParcel(Parcel parcel) {
        return new CardListStatusChangedRequestParams(parcel);
    }

    /**
     * Every slot of the returned array is null until filled.
     */
    @Override
    public final CardListStatusChangedRequestParams[] newArray(int i) {
        return new CardListStatusChangedRequestParams[i];
    }
}
