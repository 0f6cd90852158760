package com.mobile.auth.gatewayauth;

/**
 * Stand-in for Alibaba Cloud's one-click phone sign-in helper (not served). The app only receives
 * it in the auth page's click callback; no carrier sign-in runs here.
 */
public class PhoneNumberAuthHelper {
}
