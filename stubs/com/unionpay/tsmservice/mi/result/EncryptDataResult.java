package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's EncryptDataResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class EncryptDataResult extends ParcelData {
    public EncryptDataResult() {
    }

    public EncryptDataResult(Parcel in) {
        super(in);
    }
}
