package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

/**
 * Stand-in for a UnionPay plug-in page with a close button (obfuscated class l; the SDK is not
 * served): its tap closes the page's dialog (df) and the keyboard (hw).
 */
public class l extends b {
    public l(Context context) {
        super(context);
    }
}
