/*
 * Recreates GetAppListRequestParams from a Parcel through the type's Parcel constructor. It also
 * supplies typed arrays of a requested length, with every slot starting as null.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.GetAppListRequestParams;

public final class GetAppListRequestParamsCreator implements Parcelable.Creator<GetAppListRequestParams>
{

    @Override
    public final GetAppListRequestParams createFromParcel(Parcel parcel)
    {
        return new GetAppListRequestParams(parcel);
    }

    @Override
    public final GetAppListRequestParams[] newArray(int i)
    {
        return new GetAppListRequestParams[i];
    }
}
