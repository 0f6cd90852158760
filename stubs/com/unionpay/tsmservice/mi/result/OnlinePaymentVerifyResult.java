package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's OnlinePaymentVerifyResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class OnlinePaymentVerifyResult extends ParcelData {
    public OnlinePaymentVerifyResult() {
    }

    public OnlinePaymentVerifyResult(Parcel in) {
        super(in);
    }
}
