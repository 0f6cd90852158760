/*
 * Lets Android rebuild AppDeleteRequestParams from a Parcel by handing the parcel to that class's
 * Parcel constructor. It also makes typed arrays used when unparceling lists.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.AppDeleteRequestParams;

public final class AppDeleteRequestParamsCreator
    implements Parcelable.Creator<AppDeleteRequestParams>
{

    @Override
    public final AppDeleteRequestParams createFromParcel(Parcel parcel)
    {
        return new AppDeleteRequestParams(parcel);
    }

    @Override
    public final AppDeleteRequestParams[] newArray(int i)
    {
        return new AppDeleteRequestParams[i];
    }
}
