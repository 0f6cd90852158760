package com.app.model.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.model.UrlManager;
import com.app.util.MLog;

import java.io.File;
import java.net.URLEncoder;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import json.JsonUtil;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's HTTP requests over OkHttp: GET with the query in the URL, POST as a url-encoded
 * form, postFile as a multipart form (values that are paths of local files go as files). The
 * common fields (updateCommonField) go as query parameters on every request to the app's own hosts.
 * Replies are parsed into the class named (json.JsonUtil) and handed to the RequestDataCallback on
 * the main thread (or on the network thread when the callback asks for it); a failed request gives
 * the callback null with the status (negative for network errors, -2 for a cancel).
 */
public class HTTPCaller {

    private static HTTPCaller _instance;

    private OkHttpClient client;
    private final Map<String, String> commonFields = new LinkedHashMap<>();
    private final Map<String, Call> requests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean statistics = false;

    public static synchronized HTTPCaller Instance() {
        if (_instance == null) {
            _instance = new HTTPCaller();
        }
        return _instance;
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(HttpEventListener.FACTORY)
                    .addInterceptor(new ApiCacheInterceptor());
            AppConfig config = RuntimeData.getInstance().getAppConfig();
            Context context = RuntimeData.getInstance().getContext();
            if (config != null && config.httpdns && context != null) {
                try {
                    builder.dns(OkHttpDns.getInstance(context));
                } catch (Exception e) {
                    MLog.e("http", "httpdns unavailable, system dns used: " + e.getMessage());
                }
            }
            client = builder.build();
        }
        return client;
    }

    /** Turns the per-call timing log (HttpEventListener, HttpLogStatistics) on or off. */
    public void statistics(boolean enable) {
        statistics = enable;
        HttpEventListener.enable(enable);
    }

    /** Sets a field sent with every request to the app's hosts; null removes it. */
    public void updateCommonField(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (commonFields) {
            if (value == null) {
                commonFields.remove(key);
            } else {
                commonFields.put(key, value);
            }
        }
    }

    /** The common fields as a query string: k1=v1&k2=v2 (values URL-encoded). */
    public String getCommonFieldString() {
        StringBuilder sb = new StringBuilder();
        synchronized (commonFields) {
            for (Map.Entry<String, String> entry : commonFields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** A path ("/api/...") is joined to the current server URL. */
    private String resolve(String url) {
        if (url != null && url.startsWith("/")) {
            return RuntimeData.getInstance().getURL(url);
        }
        return url;
    }

    private String withCommonFields(String url) {
        UrlManager urlManager = RuntimeData.getInstance().urlManager;
        if (url == null || urlManager == null || !urlManager.isOurUrl(url)) {
            return url;
        }
        String fields = getCommonFieldString();
        if (fields.isEmpty()) {
            return url;
        }
        if (!url.contains("?")) {
            return url + "?" + fields;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + fields;
        }
        return url + "&" + fields;
    }

    public <T> void get(Class<T> cls, String url, RequestDataCallback<T> callback) {
        get(cls, url, callback, false);
    }

    /**
     * @param autoCancel a new request to the same URL cancels this one while it is still running
     */
    public <T> void get(Class<T> cls, String url, RequestDataCallback<T> callback, boolean autoCancel) {
        String fullUrl = withCommonFields(resolve(url));
        DataHandler<T> handler = new DataHandler<>(cls, callback, autoCancel, fullUrl);
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(fullUrl).get();
        } catch (Exception e) {
            badRequest(handler, fullUrl, e);
            return;
        }
        execute(builder, null, handler);
    }

    public <T> void post(Class<T> cls, String url, List<NameValuePair> params, RequestDataCallback<T> callback) {
        post(cls, url, params, callback, false);
    }

    /**
     * @param autoCancel a new request to the same URL cancels this one while it is still running
     */
    public <T> void post(Class<T> cls, String url, List<NameValuePair> params, RequestDataCallback<T> callback, boolean autoCancel) {
        String fullUrl = withCommonFields(resolve(url));
        if (MLog.debug) {
            MLog.i("http", "post " + fullUrl + " " + params);
        }
        DataHandler<T> handler = new DataHandler<>(cls, callback, autoCancel, fullUrl);
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (NameValuePair pair : params) {
                if (pair != null && pair.getName() != null && pair.getValue() != null) {
                    form.add(pair.getName(), pair.getValue());
                }
            }
        }
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(fullUrl).post(form.build());
        } catch (Exception e) {
            badRequest(handler, fullUrl, e);
            return;
        }
        execute(builder, null, handler);
    }

    /**
     * POST as multipart/form-data: a value naming an existing local file is sent as that file.
     */
    public <T> void postFile(Class<T> cls, String url, List<NameValuePair> params, RequestDataCallback<T> callback) {
        String fullUrl = withCommonFields(resolve(url));
        if (MLog.debug) {
            MLog.i("http", "post file " + fullUrl + " " + params);
        }
        DataHandler<T> handler = new DataHandler<>(cls, callback, false, fullUrl);
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (params != null) {
            for (NameValuePair pair : params) {
                if (pair == null || pair.getName() == null || pair.getValue() == null) {
                    continue;
                }
                File file = new File(pair.getValue());
                if (file.isFile()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(pair.getName(), file.getName(), RequestBody.create(mediaType, file));
                } else {
                    multipart.addFormDataPart(pair.getName(), pair.getValue());
                }
                parts++;
            }
        }
        Request.Builder builder;
        try {
            RequestBody body = parts > 0 ? multipart.build() : new FormBody.Builder().build();
            builder = new Request.Builder().url(fullUrl).post(body);
        } catch (Exception e) {
            badRequest(handler, fullUrl, e);
            return;
        }
        execute(builder, null, handler);
    }

    /**
     * GET on the calling thread (not the main thread); null when the request or the parse fails.
     */
    public <T> T getSync(Class<T> cls, String url) {
        String fullUrl = withCommonFields(resolve(url));
        try {
            Request request = new Request.Builder().url(fullUrl).get().build();
            Response response = client().newCall(request).execute();
            try {
                ResponseBody body = response.body();
                byte[] content = body == null ? new byte[0] : body.bytes();
                if (response.code() > 299) {
                    addError(fullUrl, response.code(), content);
                    return null;
                }
                return parse(cls, content);
            } finally {
                response.close();
            }
        } catch (Exception e) {
            addError(fullUrl, HttpResponseHandler.STATUS_NORMAL_ERROR, String.valueOf(e.getMessage()).getBytes());
            return null;
        }
    }

    /** Downloads the URL into the handler's file. */
    public void downloadFile(String url, DownloadFileHandler handler) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(resolve(url)).get();
        } catch (Exception e) {
            MLog.e("http", "bad download url " + url + ": " + e.getMessage());
            handler.onFailure(HttpResponseHandler.STATUS_NORMAL_ERROR, String.valueOf(e.getMessage()).getBytes());
            return;
        }
        execute(builder, null, handler);
    }

    /**
     * Sends the request with the given headers (kept on the handler, so its retries send them too)
     * and reports to the handler.
     */
    public void execute(Request.Builder builder, Header[] headers, HttpResponseHandler handler) {
        if (headers != null) {
            for (Header header : headers) {
                builder.header(header.getName(), header.getValue());
            }
            handler.setRequestCache(headers);
        }
        Call call = client().newCall(builder.build());
        handler.setCall(call);
        handler.addAutoCancelMap(call);
        call.enqueue(handler);
    }

    /** Records a running request of an auto-cancel handler; an older one for the URL is cancelled. */
    public void add(String url, Call call) {
        if (url == null || call == null) {
            return;
        }
        Call old;
        synchronized (requests) {
            old = requests.put(url, call);
        }
        if (old != null && old != call) {
            old.cancel();
        }
    }

    public void removeRequest(String url) {
        if (url == null) {
            return;
        }
        synchronized (requests) {
            requests.remove(url);
        }
    }

    /** Logs a failed request; with statistics on it goes into the network report. */
    public void addError(String url, int statusCode, byte[] content) {
        String message = content == null ? "" : new String(content);
        MLog.e("http", "request failed " + statusCode + " " + url + " " + message);
        if (statistics) {
            HttpLog log = new HttpLog();
            log.url = url;
            log.status = statusCode;
            log.error = message;
            log.callStartAt = (int) (System.currentTimeMillis() / 1000);
            HttpLogStatistics.instance().add(log);
        }
    }

    private void badRequest(HttpResponseHandler handler, String url, Exception e) {
        MLog.e("http", "bad request url " + url + ": " + e.getMessage());
        handler.onFailure(HttpResponseHandler.STATUS_NORMAL_ERROR, String.valueOf(e.getMessage()).getBytes());
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(Class<T> cls, byte[] content) {
        if (cls == null || content == null) {
            return null;
        }
        try {
            if (cls == byte[].class) {
                return (T) content;
            }
            String text = new String(content, "UTF-8");
            if (cls == String.class) {
                return (T) text;
            }
            return JsonUtil.parseObject(text, cls);
        } catch (Exception e) {
            MLog.e("http", "reply not parsed as " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /** Parses the reply and hands it to the callback. */
    private class DataHandler<T> extends HttpResponseHandler {
        private final Class<T> cls;
        private final RequestDataCallback<T> callback;

        DataHandler(Class<T> cls, RequestDataCallback<T> callback, boolean autoCancel, String url) {
            super(false, autoCancel, url);
            this.cls = cls;
            this.callback = callback;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] content) {
            deliver(statusCode, parse(cls, content), content);
        }

        @Override
        public void onFailure(int statusCode, byte[] content) {
            super.onFailure(statusCode, content);
            deliver(statusCode, null, content);
        }

        @Override
        public void onRetry(final boolean hostHasChanged, final String newUrl) {
            if (callback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRetry(hostHasChanged, newUrl);
                }
            });
        }

        @Override
        public void setCall(Call call) {
            if (callback != null) {
                callback.setCall(call);
            }
        }

        private void deliver(final int statusCode, final T obj, final byte[] content) {
            if (callback == null) {
                return;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    callback.dataCallback(statusCode, obj, content);
                }
            };
            if (callback.isBackOnSubThread()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }
}
