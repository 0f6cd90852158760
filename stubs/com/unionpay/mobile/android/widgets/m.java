package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for a UnionPay plug-in input widget (an obfuscated class of the SDK, which is not
 * served); the app only hands it to the dialog it opens.
 */
public class m extends LinearLayout {
    public m(Context context) {
        super(context);
    }
}
