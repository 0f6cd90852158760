package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the one-click sign-in SDK's listener of its auth page's controls (event code, JSON).
 */
public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String json);
}
