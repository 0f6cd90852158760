package com.yhao.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FloatWindow's FloatActivity (com.yhao.floatwindow, not served; it ships obfuscated
 * and lv() is its request()): asks for the permission to draw over other apps. When it is already
 * held the callback hears onSuccess() at once; otherwise this activity opens the system's overlay
 * permission screen and, back from it, tells every waiting callback onSuccess() or onFail(). The
 * callback is the app's own listener type (any object with onSuccess() and onFail()), so it is
 * called by those names.
 */
public class FloatActivity extends Activity {
    private static final int REQUEST_OVERLAY = 0x0F10;
    private static final List<Object> waiting = new ArrayList<>();

    public static synchronized void lv(Context context, Object permissionCallback) {
        if (Settings.canDrawOverlays(context)) {
            notify(permissionCallback, true);
            return;
        }
        waiting.add(permissionCallback);
        if (waiting.size() == 1) {
            Intent intent = new Intent(context, FloatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_OVERLAY);
        } catch (Exception e) {
            finishWith(Settings.canDrawOverlays(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            finishWith(Settings.canDrawOverlays(this));
        }
    }

    private void finishWith(boolean granted) {
        List<Object> callbacks;
        synchronized (FloatActivity.class) {
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Object callback : callbacks) {
            notify(callback, granted);
        }
        finish();
    }

    private static void notify(Object callback, boolean granted) {
        if (callback == null) {
            return;
        }
        try {
            java.lang.reflect.Method method = callback.getClass().getMethod(granted ? "onSuccess" : "onFail");
            method.setAccessible(true);
            method.invoke(callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("permission callback needs onSuccess() and onFail()", e);
        }
    }
}
