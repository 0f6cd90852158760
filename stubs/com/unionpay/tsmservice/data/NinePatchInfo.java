package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's NinePatchInfo (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class NinePatchInfo extends ParcelData {
    public NinePatchInfo() {
    }

    public NinePatchInfo(Parcel in) {
        super(in);
    }
}
