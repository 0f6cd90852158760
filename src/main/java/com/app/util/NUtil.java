/*
 * Appends RuntimeData's common field string to a URL, joining with & when the URL already contains
 * ? and with ? otherwise. Empty input gives empty output.
 */
package com.app.util;

import android.text.TextUtils;

import com.app.model.RuntimeData;

/**
 * 给页面地址带上公共参数（渠道、平台、登录信息等）。
 */
public class NUtil {

    public static String get(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String common = RuntimeData.getInstance().getCommonFieldString();
        if (TextUtils.isEmpty(common)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + common;
    }
}
