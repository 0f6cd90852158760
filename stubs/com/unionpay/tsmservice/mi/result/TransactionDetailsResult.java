package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's TransactionDetailsResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class TransactionDetailsResult extends ParcelData {
    public TransactionDetailsResult() {
    }

    public TransactionDetailsResult(Parcel in) {
        super(in);
    }
}
