package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's HideSafetyKeyboardRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class HideSafetyKeyboardRequestParams extends ParcelData {
    public HideSafetyKeyboardRequestParams() {
    }

    public HideSafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
