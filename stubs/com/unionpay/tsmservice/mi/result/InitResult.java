package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's InitResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class InitResult extends ParcelData {
    public InitResult() {
    }

    public InitResult(Parcel in) {
        super(in);
    }
}
