package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetPubKeyResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetPubKeyResult extends ParcelData {
    public GetPubKeyResult() {
    }

    public GetPubKeyResult(Parcel in) {
        super(in);
    }
}
