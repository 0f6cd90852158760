package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's TransactionDetail (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class TransactionDetail extends ParcelData {
    public TransactionDetail() {
    }

    public TransactionDetail(Parcel in) {
        super(in);
    }
}
