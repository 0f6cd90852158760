/*
 * Uppercases only the first character. Null and empty strings come back unchanged.
 */
package com.app.util;

import android.text.TextUtils;

/**
 * 字符串处理。
 */
public class StringUtil {

    /**
     * 首字母大写，如 "album" 为 "Album"。
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
