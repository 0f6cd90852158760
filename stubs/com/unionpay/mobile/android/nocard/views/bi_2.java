package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

/**
 * Stand-in for a UnionPay plug-in result page with a refresh button (an obfuscated class of the
 * SDK, which is not served).
 */
public class bi_2 extends b {
    public bi_2(Context context) {
        super(context);
    }
}
