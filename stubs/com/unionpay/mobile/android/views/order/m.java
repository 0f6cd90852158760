package com.unionpay.mobile.android.views.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the UnionPay plug-in's order detail menu (an obfuscated class of the SDK, which is
 * not served): ou(menu) shows or hides the order's details.
 */
public class m extends LinearLayout {
    private final LinearLayout details;

    public m(Context context) {
        super(context);
        setOrientation(VERTICAL);
        details = new LinearLayout(context);
        details.setOrientation(VERTICAL);
        details.setVisibility(View.GONE);
        addView(details);
    }

    public LinearLayout getDetails() {
        return details;
    }

    public boolean isExpanded() {
        return details.getVisibility() == View.VISIBLE;
    }

    /** Shows or hides the details. */
    public static void ou(m menu) {
        menu.details.setVisibility(menu.isExpanded() ? View.GONE : View.VISIBLE);
    }
}
