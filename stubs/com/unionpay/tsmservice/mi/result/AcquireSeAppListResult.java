package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

import com.unionpay.tsmservice.ParcelData;

/**
 * Stand-in for the UnionPay TSM service's AcquireSeAppListResult (result; the UnionPay SDK is not served): its
 * values travel in a Parcel (see ParcelData).
 */
public class AcquireSeAppListResult extends ParcelData {
    public AcquireSeAppListResult() {
    }

    public AcquireSeAppListResult(Parcel in) {
        super(in);
    }
}
