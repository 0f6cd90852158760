package com.huawei.agconnect.config.impl;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.config2.AppConfig;

/**
 * Stand-in for AppGallery Connect's services config (com.huawei.agconnect, not served): reads the
 * app's agconnect-services.json (from its assets when present, or from loadFromStream) and
 * answers getString("client/app_id")-style paths into it; null for a missing key.
 */
public class AGConnectServicesConfigImpl extends AppConfig {
    private static final String FILE_NAME = "agconnect-services.json";

    private JSONObject root = new JSONObject();

    public AGConnectServicesConfigImpl(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            loadFromStream(in);
        } catch (IOException e) {
            // no config file in the assets: every key reads as missing
        }
    }

    @Override
    public void loadFromStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = inputStream.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            root = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            root = new JSONObject();
        }
    }

    @Override
    public String getString(String key) {
        if (key == null) {
            return null;
        }
        String[] parts = key.split("/");
        JSONObject node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        Object value = node.opt(parts[parts.length - 1]);
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }
}
