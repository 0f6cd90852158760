package com.unionpay.mobile.android.nocard.views;

import org.json.JSONObject;

/**
 * The data a UnionPay plug-in page is built from (stand-in; see b): the page's action (yx) and its
 * JSON description (ws).
 */
public class PageData {
    public String yx;
    public JSONObject ws = new JSONObject();
}
