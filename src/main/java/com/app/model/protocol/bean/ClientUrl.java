/*
 * Parses an app url once, in the constructor, into a map of decoded query parameters that getQuery
 * reads; a null url or one without a question mark leaves the map empty.
 */
package com.app.model.protocol.bean;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * An app url ("app://...?a=1&b=2") and its query parameters.
 */
public class ClientUrl {

    private final String url;
    private final Map<String, String> query = new HashMap<>();

    public ClientUrl(String url) {
        this.url = url;
        if (url == null) return;
        int start = url.indexOf('?');
        if (start < 0) return;
        int end = url.indexOf('#', start);
        String part = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : part.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A later duplicate key replaces an earlier one, and a key with no equals sign maps to
            // an empty string.
            query.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            // Malformed escapes keep the raw text.
            return s;
        }
    }

    public String getUrl() {
        return url;
    }

    /** 参数值，没有时为 null */
    public String getQuery(String key) {
        return query.get(key);
    }
}
