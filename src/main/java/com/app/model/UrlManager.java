package com.app.model;

import android.net.Uri;
import android.util.Base64;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend base URLs (AppConfig.urls, plain or Base64-encoded, replaced later by the domains of the client config):
 * currentUrl is the one requests go to; getNextUrl switches to the next one when a host fails.
 */
public class UrlManager {

    private final List<String> urls = new ArrayList<>();
    public String currentUrl = "";

    public UrlManager(String[] baseUrls) {
        if (baseUrls != null) {
            for (String url : baseUrls) {
                add(url);
            }
        }
        if (urls.size() > 0) {
            currentUrl = urls.get(0);
        }
    }

    private void add(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Trailing slashes are removed so "x/" and "x" count as one URL, and getURL can always add
        // a path that begins with "/".
        url = url.trim();
        if (!url.contains("://")) {
            // Stored Base64-encoded in the config, as OkHttpDns reads them too.
            url = new String(Base64.decode(url, Base64.DEFAULT)).trim();
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!urls.contains(url)) {
            urls.add(url);
        }
    }

    public synchronized int urlCount() {
        return urls.size();
    }

    public synchronized boolean isOurHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String url : urls) {
            if (host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return true;
            }
        }
        return false;
    }

    public boolean isOurUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isOurHost(Uri.parse(url).getHost());
    }

    /**
     * Moves currentUrl to the URL after the one of the failed host (round robin) and returns it.
     */
    public synchronized String getNextUrl(String host) {
        if (urls.isEmpty()) {
            return currentUrl;
        }
        int index = -1;
        for (int i = 0; i < urls.size(); i++) {
            // Hosts are compared without regard to case.
            if (host != null && host.equalsIgnoreCase(Uri.parse(urls.get(i)).getHost())) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            // An unknown host moves on from the current URL; if currentUrl is not in the list,
            // indexOf gives -1 and the first URL is chosen.
            index = urls.indexOf(currentUrl);
        }
        // Round robin: with three URLs a failure at index 2 wraps to index 0.
        currentUrl = urls.get((index + 1) % urls.size());
        return currentUrl;
    }

    /**
     * Takes the domains sent by the server; the current URL stays when it is among them.
     */
    public synchronized void replaceDomain(List<String> domains) {
        if (domains == null || domains.isEmpty()) {
            return;
        }
        String current = currentUrl;
        urls.clear();
        for (String domain : domains) {
            add(domain);
        }
        // If none of the domains produce a usable URL, the old current URL is kept as the only
        // entry.
        if (urls.isEmpty()) {
            add(current);
        }
        currentUrl = urls.contains(current) ? current : urls.get(0);
    }
}
