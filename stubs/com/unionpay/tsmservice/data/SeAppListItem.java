package com.unionpay.tsmservice.data;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's SeAppListItem (data; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class SeAppListItem extends ParcelData {
    public SeAppListItem() {
    }

    public SeAppListItem(Parcel in) {
        super(in);
    }
}
