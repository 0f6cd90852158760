package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's SeAppDetail (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class SeAppDetail extends ParcelData {
    public SeAppDetail() {
    }

    public SeAppDetail(Parcel in) {
        super(in);
    }
}
