package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's PinRequestResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class PinRequestResult extends ParcelData {
    public PinRequestResult() {
    }

    public PinRequestResult(Parcel in) {
        super(in);
    }
}
