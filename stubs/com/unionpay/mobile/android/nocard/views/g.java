package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

import com.unionpay.mobile.android.upviews.lv_2;

/**
 * Stand-in for the UnionPay plug-in's card payment page (an obfuscated class of the SDK, which is
 * not served), under the short names the app calls: ie(page) its form, or(page) its agreement box
 * (null when it has none), gh(page) whether the card pays by HCE, mr(page) starts the HCE
 * payment, ii(page, state) moves the page to a state (100 message shown, 102 paying, 104 HCE
 * paying).
 */
public class g extends b {
    private final lv_2 form;
    private CheckItem agreement;
    private boolean hce;
    private int state;

    public g(Context context) {
        super(context);
        form = new lv_2(context);
        content.addView(form);
    }

    public void setAgreement(CheckItem agreement) {
        this.agreement = agreement;
        content.addView(agreement);
    }

    public void setHce(boolean hce) {
        this.hce = hce;
    }

    public int getState() {
        return state;
    }

    public static lv_2 ie(g page) {
        return page.form;
    }

    public static CheckItem or(g page) {
        return page.agreement;
    }

    public static boolean gh(g page) {
        return page.hce;
    }

    /** Starts the HCE payment with the form's data. */
    public static void mr(g page) {
        page.busy = true;
        page.tx.yt("hce_pay", page.form.wg().ou);
    }

    public static void ii(g page, int state) {
        page.state = state;
    }
}
