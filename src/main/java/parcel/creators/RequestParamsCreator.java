/*
 * Restores the base RequestParams type from a Parcel via its Parcel constructor, and allocates
 * RequestParams arrays of a requested size.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.RequestParams;

public final class RequestParamsCreator
    implements Parcelable.Creator<RequestParams>
{

    @Override
    public final RequestParams createFromParcel(Parcel parcel)
    {
        return new RequestParams(parcel);
    }

    @Override
    public final RequestParams[] newArray(int i)
    {
        return new RequestParams[i];
    }
}
