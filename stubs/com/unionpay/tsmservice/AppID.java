package com.unionpay.tsmservice;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AppID (application id; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AppID extends ParcelData {
    public AppID() {
    }

    public AppID(Parcel in) {
        super(in);
    }
}
