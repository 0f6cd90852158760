package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Alibaba Cloud's one-click phone sign-in helper (not served). One-click sign-in needs
 * the carrier's gateway on a mobile network, which is not here: asking for a token always answers,
 * on the main thread, that it is not available (the SDK's code 600008), so the app falls back to
 * signing in with an SMS code. The app also receives it in the auth page's click callback.
 */
public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig config;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The context and timeout are ignored and failure is always reported; the SDK would try the
     * carrier gateway and show its auth page.
     */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener listener = tokenListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启，无法一键登录\"}");
                }
            }
        });
    }

    /** No auth page is ever shown here, so there is none to close. */
    public void quitLoginPage() {
    }
}
