package com.pelsaro.video_play;

import android.text.TextUtils;

import com.app.model.RuntimeData;

/**
 * Makes a video address playable: protocol-relative addresses ("//host/v.mp4") get https, and
 * addresses relative to the server ("/uploads/v.mp4") get the app's server; full addresses stay.
 */
public final class UrlProxy {

    public static String proxy(String url) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        if (url.startsWith("/")) {
            return RuntimeData.getInstance().getURL(url);
        }
        return url;
    }
}
