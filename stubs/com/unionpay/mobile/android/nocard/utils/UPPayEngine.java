package com.unionpay.mobile.android.nocard.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UnionPay payment plug-in's engine (the SDK is not served), under the short
 * names the app calls: yt(action, data) sends a page's request, es(data) sends the payment. No
 * UnionPay gateway is reachable here: the engine keeps each request and the payment stays unpaid
 * (getPayResult() answers "fail"); only a test's own call to setPaidForTest may make it "success".
 */
public class UPPayEngine {
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";

    private static volatile boolean paidForTest;

    private final List<String[]> requests = new ArrayList<>();

    /** For tests only: whether the next payments are reported paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Sends a page's request (action and its data). */
    public synchronized void yt(String action, String data) {
        requests.add(new String[]{action, data});
    }

    /** Sends the payment with the form's data. */
    public synchronized void es(String data) {
        requests.add(new String[]{"pay", data});
    }

    public synchronized List<String[]> getRequests() {
        return new ArrayList<>(requests);
    }

    public String getPayResult() {
        return paidForTest ? RESULT_SUCCESS : RESULT_FAIL;
    }
}
