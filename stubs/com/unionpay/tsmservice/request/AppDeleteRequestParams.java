package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AppDeleteRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AppDeleteRequestParams extends ParcelData {
    public AppDeleteRequestParams() {
    }

    public AppDeleteRequestParams(Parcel in) {
        super(in);
    }
}
