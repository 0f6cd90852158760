package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetCardInfoRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetCardInfoRequestParams extends ParcelData {
    public GetCardInfoRequestParams() {
    }

    public GetCardInfoRequestParams(Parcel in) {
        super(in);
    }
}
