package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's ExchangeKeyResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class ExchangeKeyResult extends ParcelData {
    public ExchangeKeyResult() {
    }

    public ExchangeKeyResult(Parcel in) {
        super(in);
    }
}
