package com.unionpay.mobile.android.nocard.views;

import android.content.Context;
import android.widget.CheckBox;

/**
 * A box the user must tick before paying, such as the service agreement (stand-in; see b): qr()
 * tells whether it is ticked, wg() the message shown when it is not.
 */
public class CheckItem extends CheckBox {
    private final String uncheckedMessage;

    public CheckItem(Context context, String text, String uncheckedMessage) {
        super(context);
        setText(text);
        this.uncheckedMessage = uncheckedMessage;
    }

    public boolean qr() {
        return isChecked();
    }

    public String wg() {
        return uncheckedMessage;
    }
}
