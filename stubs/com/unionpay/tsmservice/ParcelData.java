package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the UnionPay TSM service's parcelable data, request and result stand-ins (the UnionPay
 * SDK is not served): each carries its values as a Bundle, read from and written to a Parcel, so
 * that what is written comes back the same.
 */
public abstract class ParcelData implements Parcelable {
    protected final Bundle values;

    protected ParcelData() {
        values = new Bundle();
    }

    protected ParcelData(Parcel in) {
        Bundle read = in.readBundle(getClass().getClassLoader());
        values = read == null ? new Bundle() : read;
    }

    public Bundle getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
