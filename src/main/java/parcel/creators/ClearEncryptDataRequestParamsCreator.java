/*
 * Unparcels ClearEncryptDataRequestParams by passing the Parcel straight to its constructor.
 * newArray(n) gives an array of n null references, and a negative n throws
 * NegativeArraySizeException.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.request.ClearEncryptDataRequestParams;

public final class ClearEncryptDataRequestParamsCreator
    implements Parcelable.Creator<ClearEncryptDataRequestParams>
{

    @Override
    public final ClearEncryptDataRequestParams createFromParcel(Parcel parcel)
    {
        return new ClearEncryptDataRequestParams(parcel);
    }

    @Override
    public final ClearEncryptDataRequestParams[] newArray(int i)
    {
        return new ClearEncryptDataRequestParams[i];
    }
}
