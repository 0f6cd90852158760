package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetEncryptDataResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetEncryptDataResult extends ParcelData {
    public GetEncryptDataResult() {
    }

    public GetEncryptDataResult(Parcel in) {
        super(in);
    }
}
