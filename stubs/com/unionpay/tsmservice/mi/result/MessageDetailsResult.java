package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's MessageDetailsResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class MessageDetailsResult extends ParcelData {
    public MessageDetailsResult() {
    }

    public MessageDetailsResult(Parcel in) {
        super(in);
    }
}
