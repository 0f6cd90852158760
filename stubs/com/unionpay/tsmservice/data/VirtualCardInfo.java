package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's VirtualCardInfo (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class VirtualCardInfo extends ParcelData {
    public VirtualCardInfo() {
    }

    public VirtualCardInfo(Parcel in) {
        super(in);
    }
}
