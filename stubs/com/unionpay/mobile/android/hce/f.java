package com.unionpay.mobile.android.hce;

import android.os.Handler;

/**
 * Stand-in for the UnionPay plug-in's HCE (cloud card) service link (an obfuscated class of the SDK,
 * which is not served): ob(handler) sets where its results go. No HCE bank service is on this
 * device, so none comes.
 */
public class f {
    private Handler handler;

    public void ob(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
