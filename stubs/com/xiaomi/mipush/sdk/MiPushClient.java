package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MiPush's MiPushClient (the Xiaomi push SDK is not served). There is no Xiaomi push
 * service here: registerPush records the app id and logs that registration can't complete, and the
 * registration id stays empty (getRegId answers what a completed registration stored, as the SDK
 * does, so here null).
 */
public class MiPushClient {
    private static final String PREFS = "mipush_stand_in";

    public static String getRegId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString("regId", null);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("appId", appId).apply();
        Logger.log("MiPush: no push service on this device, registration of " + appId + " can't complete");
    }
}
