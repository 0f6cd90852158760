package com.cody.pusher.xiaomi;

/**
 * Stand-in for the push wrapper's Xiaomi message receiver (com.cody.pusher, not served): it holds the
 * app's token callback, to be told the registration id when MiPush registers. No MiPush runs here,
 * so none arrives. The callback is kept as the app's own type, whatever it is.
 */
public class XiaomiMessageReceiver {
    private static volatile Object pusherService;

    public static void setiPusherService(Object callback) {
        pusherService = callback;
    }

    public static Object getiPusherService() {
        return pusherService;
    }
}
