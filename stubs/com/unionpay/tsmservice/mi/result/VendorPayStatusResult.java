package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's VendorPayStatusResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class VendorPayStatusResult extends ParcelData {
    public VendorPayStatusResult() {
    }

    public VendorPayStatusResult(Parcel in) {
        super(in);
    }
}
