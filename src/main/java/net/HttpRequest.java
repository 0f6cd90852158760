/*
 * Holds a URL, an optional query, a string body, headers and a method flag for one HTTP call.
 * getUrl appends the query built by buildQuery to the base URL, so buildQuery must run before
 * getUrl for the parameters to be sent. getRequestMethod turns the flag into a method name.
 */
package net;

import android.content.Context;
import android.text.TextUtils;

import params.ParamUtil;

import java.net.URL;
import java.util.HashMap;

public final class HttpRequest {
    public String url, body, query;
    // 1为POST，其他为GET
    public int method = 1;
    public HashMap<String, String> headers;

    public HttpRequest(String url, byte[] body) {
        this.url = url;
        this.headers = null;
    }

    public HttpRequest(String url) {
        this.url = url;
        this.headers = null;
    }

    public final URL getUrl() {
        URL parase = null;
        try {
            parase = new URL(!TextUtils.isEmpty(query) ? url + query : url);
        } catch (Exception ignored) {
        }
        return parase;
    }

    public final void setBody(String body) {
        // A null body leaves any earlier body in place.
        if (body != null) {
            this.body = body;
            this.body.getBytes();
        }
    }

    public final void buildQuery(Context context, String encodeJson, String agent) {
        StringBuilder query = new StringBuilder();
        // Builds "?" + data + "&0," + device + "&" + agent; each piece is formatted by ParamUtil.
        query.append("?").append(ParamUtil.formatData(encodeJson))
                .append("&0,").append(ParamUtil.formatDevice(context))
                .append("&").append(ParamUtil.formatAgent(agent));
        this.query = query.toString();
    }

    public final HashMap<String, String> getHeaders() {
        return headers;
    }

    public final void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public final String getRequestMethod() {
        return method == 1 ? "POST" : "GET";
    }

    public final String getBody() {
        return body;
    }
}
