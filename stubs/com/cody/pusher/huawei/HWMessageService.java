package com.cody.pusher.huawei;

/**
 * Stand-in for the push wrapper's Huawei message service (com.cody.pusher, not served): it holds the
 * app's token callback, to be told a new token when HMS hands one out. No HMS runs here, so none
 * arrives. The callback is kept as the app's own type, whatever it is.
 */
public class HWMessageService {
    private static volatile Object tokenCallback;

    public static void setTokenCallback(Object callback) {
        tokenCallback = callback;
    }

    public static Object getTokenCallback() {
        return tokenCallback;
    }
}
