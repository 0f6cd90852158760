package app.login;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * What the one-click (carrier) sign-in tells the sign-in screen.
 */
public interface LoginCallback {

    /** The carrier gave a token; the app's server signs in with it. */
    void onSuccess(String token);

    /**
     * The auth page is on screen; the SDK answered 600001.
     */
    void onAuthPageShown();

    /** A control of the auth page was tapped: the SDK's event code (or a custom view's name) and its data. */
    void onClickEvent(String code, Object data, PhoneNumberAuthHelper helper);

    /** The auth page closed without a token (the user left it). */
    void onFinish();

    /** One-click sign-in is not available or failed. */
    void onFailure(String reason);
}
