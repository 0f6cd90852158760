package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

import com.unionpay.mobile.android.upviews.lv_2;

/**
 * Stand-in for the UnionPay plug-in's card entry page (an obfuscated class of the SDK, which is not
 * served), under the short names the app calls: ii(page) its form, ie(page) its agreement box
 * (null when it has none), or(page) marks the card request as sent.
 */
public class ak_2 extends b {
    private final lv_2 form;
    private CheckItem agreement;
    private boolean requested;

    public ak_2(Context context) {
        super(context);
        form = new lv_2(context);
        content.addView(form);
    }

    public void setAgreement(CheckItem agreement) {
        this.agreement = agreement;
        content.addView(agreement);
    }

    public boolean isRequested() {
        return requested;
    }

    public static lv_2 ii(ak_2 page) {
        return page.form;
    }

    public static CheckItem ie(ak_2 page) {
        return page.agreement;
    }

    public static void or(ak_2 page) {
        page.requested = true;
    }
}
