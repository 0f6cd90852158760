/*
 * Builds GetEncryptDataRequestParams instances from incoming Parcel data by calling the
 * constructor that takes a Parcel. It also creates arrays of that type; for example, newArray(2)
 * yields two null slots.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.GetEncryptDataRequestParams;

public final class GetEncryptDataRequestParamsCreator
    implements Parcelable.Creator<GetEncryptDataRequestParams>
{

    @Override
    public final GetEncryptDataRequestParams createFromParcel(Parcel parcel)
    {
        return new GetEncryptDataRequestParams(parcel);
    }

    @Override
    public final GetEncryptDataRequestParams[] newArray(int i)
    {
        return new GetEncryptDataRequestParams[i];
    }
}
