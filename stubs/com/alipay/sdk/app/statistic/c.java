package com.alipay.sdk.app.statistic;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Alipay SDK's obfuscated statistics recorder (com.alipay.sdk.app.statistic.c,
 * in no served version of the SDK), under the short names the app calls: wg records an event, tx
 * and qr record an error, ou hands back everything recorded, as one text for upload. One line a
 * record: time, kind, category, key/method, value or error, fields joined by '|'.
 */
public class c {
    private final Context context;
    private final List<String> records = new ArrayList<>();

    public c(Context context) {
        this.context = context;
    }

    /** Records an event. */
    public synchronized void wg(String category, String key, String value) {
        add("event", category, key, value);
    }

    /** Records an error. */
    public synchronized void tx(String category, String methodName, Throwable tr) {
        add("error", category, methodName, describe(tr));
    }

    /** Records an error with extra content. */
    public synchronized void qr(String category, String methodName, Throwable tr, String content) {
        add("error", category, methodName, describe(tr) + " " + content);
    }

    /** All records so far, headed by the trade id, as one text. */
    public synchronized String ou(String tid) {
        StringBuilder sb = new StringBuilder("tid|").append(tid);
        for (String record : records) {
            sb.append('\n').append(record);
        }
        return sb.toString();
    }

    private void add(String kind, String category, String key, String value) {
        records.add(System.currentTimeMillis() + "|" + kind + "|" + clean(category) + "|" + clean(key) + "|" + clean(value));
    }

    private static String describe(Throwable tr) {
        if (tr == null) {
            return "";
        }
        return tr.getClass().getName() + ": " + tr.getMessage();
    }

    private static String clean(String s) {
        return s == null ? "" : s.replace('|', ' ').replace('\n', ' ');
    }
}
