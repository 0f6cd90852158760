package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu Location SDK's obfuscated class f, whose ou() hands out the application
 * context the SDK runs in. It is the context the first LocationClient was made with, or else the
 * running application's.
 */
public final class f {
    static Context serviceContext;

    private f() {
    }

    public static Context ou() {
        if (serviceContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    serviceContext = (Context) app;
                }
            } catch (Exception ignored) {
                // no running application: the caller gets null
            }
        }
        return serviceContext;
    }
}
