/*
 * Parcelable.Creator for AddCardToVendorPayRequestParams: createFromParcel delegates all field
 * reading to the class's own Parcel constructor, and newArray supplies typed arrays.
 */
package app.payment.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;

public final class AddCardToVendorPayParamsCreator implements Parcelable.Creator<AddCardToVendorPayRequestParams> {
    /**
     * Fields are read in whatever order that constructor defines.
     */
    @Override
    public final AddCardToVendorPayRequestParams createFromParcel(Parcel parcel) {
        return new AddCardToVendorPayRequestParams(parcel);
    }

    @Override
    public final AddCardToVendorPayRequestParams[] newArray(int i) {
        return new AddCardToVendorPayRequestParams[i];
    }
}
