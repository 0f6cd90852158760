/*
 * Resolves a URL to a local file path and hands that path to a callback. Empty input and absolute
 * local paths are answered at once, and a non-empty cached file is reused. Otherwise one download
 * per URL is started through HTTPCaller. The static cache list records URLs being downloaded, and
 * waiting holds callbacks from later calls for the same URL. Both are updated under the cache lock
 * and cleared when the download ends, so every queued caller gets the same result: the file path
 * on success, or "" on failure.
 */
package com.app.util;

import android.text.TextUtils;

import callback.WeexCallback;

import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadUtil
{
    /**
     * URLs with a download in progress; this list's monitor also guards waiting.
     */
    private static List<String> cache = new ArrayList<String>();
    
    /**
     * Callbacks from repeat calls for a URL already in cache, keyed by URL, fired when that
     * download finishes.
     */
    private static Map<String, List<WeexCallback>> waiting = new HashMap<String, List<WeexCallback>>();
    
    private static String getPathByUrl(String url)
    {
        return FileUtil.getCacheFilePath(url);
    }
    
    /**
     * A null list means no other caller queued for this URL.
     */
    private static void notifyWaiting(List<WeexCallback> list, String path)
    {
        if (list == null)
        {
            return;
        }
        for (WeexCallback callback : list)
        {
            callback.weexCallback(path, null);
        }
    }
    
    /**
     * Reports through weexCallback a usable local path, or "" when the URL is empty or the
     * download fails; a null callback is allowed and just skipped.
     */
    public static void load(final String url, final WeexCallback weexCallback)
    {
        if (TextUtils.isEmpty(url))
        {
            if (weexCallback != null)
            {
                weexCallback.weexCallback("", null);
            }
            return;
        }
        
        if (!url.startsWith("http") && url.startsWith("/"))
        {
            if (weexCallback != null)
            {
                weexCallback.weexCallback(url, null);
            }
            return;
        }
        
        final String fileName = getPathByUrl(url);
        
        File file = new File(fileName);
        // A zero-length file counts as missing, so an empty leftover file is downloaded again.
        if (file.exists() && file.isFile() && file.length() > 0)
        {
            if (weexCallback != null)
            {
                weexCallback.weexCallback(fileName, null);
            }
            return;
        }
        
        DownloadFileHandler httpCallback = new DownloadFileHandler(url, fileName, false, null)
        {
            @Override
            public void onFailure(int statusCode, byte[] responseBody)
            {
                super.onFailure(statusCode, responseBody);
                
                List<WeexCallback> others;
                // The URL is removed and its queue taken in one locked step, so a load arriving
                // afterwards starts a new download instead of joining one that has ended.
                synchronized (cache)
                {
                    cache.remove(url);
                    others = waiting.remove(url);
                }
                
                if (weexCallback != null)
                {
                    weexCallback.weexCallback("", null);
                }
                notifyWaiting(others, "");
                
            }
            
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                List<WeexCallback> others;
                synchronized (cache)
                {
                    cache.remove(url);
                    others = waiting.remove(url);
                }
                
                if (weexCallback != null)
                {
                    weexCallback.weexCallback(fileName, null);
                }
                notifyWaiting(others, fileName);
            }
        };
        
        // The URL is recorded only after the handler is built; a second call for a URL already in
        // flight has its callback queued and invoked with that download's result.
        synchronized (cache)
        {
            if (cache == null)
            {
                cache = new ArrayList<String>();
            }
            // Duplicate request: only the callback is queued, and no second download starts; with
            // a null callback nothing is kept.
            if (cache.contains(url))
            {
                if (weexCallback != null)
                {
                    List<WeexCallback> list = waiting.get(url);
                    if (list == null)
                    {
                        list = new ArrayList<WeexCallback>();
                        waiting.put(url, list);
                    }
                    list.add(weexCallback);
                }
                return;
            }
            cache.add(url);
        }
        
        // Started outside the lock; the handler's callbacks take the lock again.
        HTTPCaller.Instance().downloadFile(url, httpCallback);
    }
    
}
