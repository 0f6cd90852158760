/*
 * Serves as the Parcelable.Creator for CheckSupportCardApplyRequestParams. createFromParcel passes
 * the parcel to that type's constructor, which does the reading, and newArray allocates a typed
 * array of null entries.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams;

public final class CheckSupportCardApplyRequestParamsCreator
    implements Parcelable.Creator<CheckSupportCardApplyRequestParams>
{

    @Override
    public final CheckSupportCardApplyRequestParams createFromParcel(Parcel parcel)
    {
        return new CheckSupportCardApplyRequestParams(parcel);
    }

    @Override
    public final CheckSupportCardApplyRequestParams[] newArray(int i)
    {
        return new CheckSupportCardApplyRequestParams[i];
    }
}
