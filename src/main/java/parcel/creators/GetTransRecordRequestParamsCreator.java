/*
 * Converts Parcel contents back into GetTransRecordRequestParams through its Parcel constructor.
 * newArray allocates an array of the requested length with every element initially null.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.GetTransRecordRequestParams;

public final class GetTransRecordRequestParamsCreator
    implements Parcelable.Creator<GetTransRecordRequestParams>
{

    @Override
    public final GetTransRecordRequestParams createFromParcel(Parcel parcel)
    {
        return new GetTransRecordRequestParams(parcel);
    }

    @Override
    public final GetTransRecordRequestParams[] newArray(int i)
    {
        return new GetTransRecordRequestParams[i];
    }
}
