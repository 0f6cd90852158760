package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AppStatus (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AppStatus extends ParcelData {
    public AppStatus() {
    }

    public AppStatus(Parcel in) {
        super(in);
    }
}
