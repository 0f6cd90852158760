package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's Amount (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class Amount extends ParcelData {
    public Amount() {
    }

    public Amount(Parcel in) {
        super(in);
    }
}
