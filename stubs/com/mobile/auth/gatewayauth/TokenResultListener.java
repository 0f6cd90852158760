package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the one-click sign-in SDK's token listener: the SDK's JSON answer (code, msg, token).
 */
public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
