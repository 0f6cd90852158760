package com.unionpay.tsmservice;

/**
 * Stand-in for the UnionPay TSM service add-on (the SDK's obfuscated tx class; the SDK is not
 * served), under the short names the app calls. Its handler's messages come here: xm() on
 * message 0, the bind to the TSM service timing out, and ws() on message 1, the service going
 * away. There is no TSM service on this device, so the add-on is never connected; both leave it
 * disconnected and count the failed attempts.
 */
public class tx_2 {
    private boolean connected;
    private int failedBinds;
    private int disconnects;

    /** Message 0: the bind did not complete in time. */
    public static void xm(tx_2 addon) {
        addon.connected = false;
        addon.failedBinds++;
    }

    /** Message 1: the service disconnected. */
    public static void ws(tx_2 addon) {
        addon.connected = false;
        addon.disconnects++;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getFailedBinds() {
        return failedBinds;
    }

    public int getDisconnects() {
        return disconnects;
    }
}
