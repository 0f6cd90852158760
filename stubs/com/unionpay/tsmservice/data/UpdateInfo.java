package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's UpdateInfo (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class UpdateInfo extends ParcelData {
    public UpdateInfo() {
    }

    public UpdateInfo(Parcel in) {
        super(in);
    }
}
