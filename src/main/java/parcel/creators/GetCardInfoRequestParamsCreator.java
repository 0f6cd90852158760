/*
 * Implements Parcelable.Creator for GetCardInfoRequestParams. Reading the parcel's contents is
 * left entirely to that class's constructor, while newArray only allocates a typed array.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.GetCardInfoRequestParams;

public final class GetCardInfoRequestParamsCreator
    implements Parcelable.Creator<GetCardInfoRequestParams>
{

    @Override
    public final GetCardInfoRequestParams createFromParcel(Parcel parcel)
    {
        return new GetCardInfoRequestParams(parcel);
    }

    @Override
    public final GetCardInfoRequestParams[] newArray(int i)
    {
        return new GetCardInfoRequestParams[i];
    }
}
