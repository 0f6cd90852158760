package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetSeIdResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetSeIdResult extends ParcelData {
    public GetSeIdResult() {
    }

    public GetSeIdResult(Parcel in) {
        super(in);
    }
}
