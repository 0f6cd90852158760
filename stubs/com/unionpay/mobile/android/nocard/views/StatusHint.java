package com.unionpay.mobile.android.nocard.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The status line of a UnionPay plug-in page (stand-in; see b): ob(text) shows a message, such as
 * "processing", until hidden.
 */
public class StatusHint extends TextView {
    public StatusHint(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Shows the message. */
    public void ob(String text) {
        setText(text);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
