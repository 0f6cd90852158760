package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AppDetail (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AppDetail extends ParcelData {
    public AppDetail() {
    }

    public AppDetail(Parcel in) {
        super(in);
    }
}
