package com.app.model.form;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a web page screen opens: the url and title, cache and back-key options, the page to go back
 * to, and the script objects and scripts that the page is given once it is loaded.
 */
public class WebForm extends Form {
    private String url;
    private String title;
    private boolean allowSetTitle = false;
    private boolean checkBack = false;
    private boolean userCache = true;
    private boolean clearCache = false;
    public String backUri;
    private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    private final List<String> javascripts = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowSetTitle() {
        return allowSetTitle;
    }

    public void setAllowSetTitle(boolean allowSetTitle) {
        this.allowSetTitle = allowSetTitle;
    }

    /** The back key first goes back in the page's history. */
    public boolean isCheckBack() {
        return checkBack;
    }

    public void setCheckBack(boolean checkBack) {
        this.checkBack = checkBack;
    }

    public boolean isUserCache() {
        return userCache;
    }

    public boolean isClearCache() {
        return clearCache;
    }

    /** Hands the form's script objects to the page. */
    public void addJavascriptInterface(WebView webView) {
        if (webView == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : javascriptInterfaces.entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }

    /** Runs the form's scripts in the loaded page. */
    public void evaluateJavascript(WebView webView) {
        if (webView == null) {
            return;
        }
        for (String script : javascripts) {
            webView.evaluateJavascript(script, null);
        }
    }
}
