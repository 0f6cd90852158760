package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetAppListRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetAppListRequestParams extends ParcelData {
    public GetAppListRequestParams() {
    }

    public GetAppListRequestParams(Parcel in) {
        super(in);
    }
}
