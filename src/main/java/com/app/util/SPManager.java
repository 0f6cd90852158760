/*
 * A lazily created singleton around one private SharedPreferences file named app_sp, with typed
 * getters and putters. Whichever getInstance is called first creates the instance. The no-argument
 * form uses RuntimeData's context, so it depends on that context being set. Writes use apply(),
 * which updates the in-memory values at once and saves to disk in the background.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.RuntimeData;

/**
 * 应用的 SharedPreferences 读写。getInstance(Context) 在启动时调用一次，之后用 getInstance()。
 */
public class SPManager {

    private static final String SP_NAME = "app_sp";
    private static SPManager instance;
    private final SharedPreferences sp;

    private SPManager(Context context) {
        // Uses the application context, so the singleton does not keep an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPManager getInstance(Context context) {
        if (instance == null) {
            instance = new SPManager(context);
        }
        return instance;
    }

    public static synchronized SPManager getInstance() {
        if (instance == null) {
            instance = new SPManager(RuntimeData.getInstance().getContext());
        }
        return instance;
    }

    /**
     * The one-argument getters return "", 0, 0L or false when the key is missing.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

}
