package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AcquireSEAppListRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AcquireSEAppListRequestParams extends ParcelData {
    public AcquireSEAppListRequestParams() {
    }

    public AcquireSEAppListRequestParams(Parcel in) {
        super(in);
    }
}
