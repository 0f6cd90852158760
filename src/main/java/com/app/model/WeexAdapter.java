package com.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.ArrayList;
import java.util.List;

import app.api.LocalSettingsApi;

/**
 * Local settings of the page host (RuntimeData.getWeexAdapter): key-value settings kept in
 * preferences, and the protocol URL list last fetched from the server. A "tab://" URL resolves to
 * the page saved under that key.
 */
public class WeexAdapter implements LocalSettingsApi {

    private final SharedPreferences preferences;
    private final List<ProtocolUrlB> protocolUrls = new ArrayList<>();

    public WeexAdapter(Context context) {
        preferences = context.getSharedPreferences("weex_settings", Context.MODE_PRIVATE);
    }

    /**
     * @param flag true writes at once (commit), false in the background (apply)
     */
    @Override
    public void saveSetting(String key, String value, boolean flag) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        if (flag) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public String getSetting(String key) {
        // Null when nothing is saved under the key.
        return preferences.getString(key, null);
    }

    @Override
    public void applyOption(String key, String value, boolean flag, boolean flag2) {
        // Only key, value and flag are used; flag2 has no effect here.
        saveSetting(key, value, flag);
    }

    @Override
    public void saveProtocolUrls(List<ProtocolUrlB> urls) {
        synchronized (protocolUrls) {
            // The URLs are copied into this adapter's own list, so later changes to the caller's
            // list do not reach it.
            protocolUrls.clear();
            if (urls != null) {
                protocolUrls.addAll(urls);
            }
        }
    }

    public void setProtocolUrls(List<ProtocolUrlB> urls) {
        saveProtocolUrls(urls);
    }

    public String resolveTabUrl(String url) {
        // Null when no page is saved under that URL.
        return getSetting(url);
    }
}
