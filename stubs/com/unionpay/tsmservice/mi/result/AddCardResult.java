package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AddCardResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AddCardResult extends ParcelData {
    public AddCardResult() {
    }

    public AddCardResult(Parcel in) {
        super(in);
    }
}
