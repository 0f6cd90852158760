package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AddCardToVendorPayRequestParams (request parameters; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AddCardToVendorPayRequestParams extends ParcelData {
    public AddCardToVendorPayRequestParams() {
    }

    public AddCardToVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
