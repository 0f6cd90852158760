package com.unionpay.mobile.android.nocard.views;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for a UnionPay plug-in page with a back button (obfuscated class af; the SDK is not
 * served): ii(page) goes back, as the system back key does in the hosting activity.
 */
public class af extends b {
    public af(Context context) {
        super(context);
    }

    /** Goes back. */
    public static void ii(af page) {
        page.hw();
        if (page.zg instanceof Activity) {
            ((Activity) page.zg).onBackPressed();
        }
    }
}
