package com.unionpay.mobile.android.nocard.views;

/**
 * A titled tip a page can show (stand-in; see b): tx() the title, zg() the text.
 */
public class TipInfo {
    private final String title;
    private final String text;

    public TipInfo(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String tx() {
        return title;
    }

    public String zg() {
        return text;
    }
}
