package com.app.util;

import android.text.TextUtils;

import callback.WeexCallback;

import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a URL to a local cache file, downloading it once and reporting the local path through
 * the callback, or an empty string on failure or empty input.
 */
public class DownloadUtil
{
    private static List<String> cache = new ArrayList<String>();
    
    private static String getPathByUrl(String url)
    {
        return FileUtil.getCacheFilePath(url);
    }
    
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
        
        // A path starting with "/" that does not start with "http" is treated as already local and
        // handed back unchanged.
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
        // A zero-length file counts as missing, so an interrupted earlier download gets fetched
        // again.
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
                
                // The URL leaves the in-flight list on failure as well, otherwise it could never
                // be retried.
                synchronized (cache)
                {
                    cache.remove(url);
                }
                
                if (weexCallback != null)
                {
                    weexCallback.weexCallback("", null);
                }
                
            }
            
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                synchronized (cache)
                {
                    cache.remove(url);
                }
                
                if (weexCallback != null)
                {
                    weexCallback.weexCallback(fileName, null);
                }
            }
        };
        
        // The URL is recorded only after the handler is built; a second call for a URL already in
        // flight returns without ever invoking its callback.
        synchronized (cache)
        {
            if (cache == null)
            {
                cache = new ArrayList<String>();
            }
            if (cache.contains(url))
            {
                return;
            }
            cache.add(url);
        }
        
        HTTPCaller.Instance().downloadFile(url, httpCallback);
    }
    
}
