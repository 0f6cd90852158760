package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

import com.unionpay.mobile.android.upviews.lv_2;

/**
 * Stand-in for the UnionPay plug-in's SMS code page (an obfuscated class of the SDK, which is not
 * served), under the short names the app calls: mr(page) its form, us(page) its tip, my(page) the
 * number the code goes to, ie(page, number) asks for the code again, dn(page) confirms the code,
 * or(page, action, value) sends a tapped action.
 */
public class at_2 extends b {
    private final lv_2 form;
    private TipInfo tip = new TipInfo("", "");
    private String phone;
    private int codeRequests;

    public at_2(Context context) {
        super(context);
        form = new lv_2(context);
        content.addView(form);
    }

    public void setTip(TipInfo tip) {
        this.tip = tip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCodeRequests() {
        return codeRequests;
    }

    public static lv_2 mr(at_2 page) {
        return page.form;
    }

    public static TipInfo us(at_2 page) {
        return page.tip;
    }

    public static String my(at_2 page) {
        return page.phone;
    }

    /** Asks for the SMS code again. */
    public static void ie(at_2 page, String phone) {
        page.codeRequests++;
        page.busy = true;
        page.tx.yt("sms", phone);
    }

    /** Confirms the code the user typed. */
    public static void dn(at_2 page) {
        lv_2.lv_3 check = page.form.mt();
        if (!check.ou()) {
            page.fa(check.ou);
            return;
        }
        page.busy = true;
        page.tx.es(check.ou);
    }

    /** Sends a tapped action with its value. */
    public static void or(at_2 page, String action, String value) {
        page.busy = true;
        page.tx.yt(action, value);
    }
}
