package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's MessageDetail (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class MessageDetail extends ParcelData {
    public MessageDetail() {
    }

    public MessageDetail(Parcel in) {
        super(in);
    }
}
