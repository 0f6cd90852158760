package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetTransRecordRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetTransRecordRequestParams extends ParcelData {
    public GetTransRecordRequestParams() {
    }

    public GetTransRecordRequestParams(Parcel in) {
        super(in);
    }
}
