package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's GetMessageDetailsRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class GetMessageDetailsRequestParams extends ParcelData {
    public GetMessageDetailsRequestParams() {
    }

    public GetMessageDetailsRequestParams(Parcel in) {
        super(in);
    }
}
