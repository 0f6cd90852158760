package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's PayResultNotifyResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class PayResultNotifyResult extends ParcelData {
    public PayResultNotifyResult() {
    }

    public PayResultNotifyResult(Parcel in) {
        super(in);
    }
}
