package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's ClearEncryptDataRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class ClearEncryptDataRequestParams extends ParcelData {
    public ClearEncryptDataRequestParams() {
    }

    public ClearEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
