/*
 * Wraps the SVGA library parser and finds animation data in one of three places: a cache file for
 * URLs, a plugin directory, or the app's assets. URLs go through fetchAndParse to the cached file
 * or a download and then parseFile, with retryFetch deleting the cache file and trying again after
 * a download failure. Names go through parseWithPluginOrAsset to parseFromPlugin, or to the assets
 * when no plugin data comes back. Every route reports through ParseCallback, and the static
 * helpers only forward to instance members.
 */
package com.app.svga;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.player.PluginProvider;

import com.app.model.RuntimeData;
import com.app.model.net.DownloadFileHandler;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.model.net.RequestDataCallback;
import com.app.plugin.PluginB;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.Util;

import threading.ThreadManager;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class SVGAParser {
    public com.opensource.svgaplayer.SVGAParser svgaParser;

    public SVGAParser(Context context) {
        // A null context falls back to the app-wide context from RuntimeData.
        if (context == null) {
            context = RuntimeData.getInstance().getContext();
        }

        this.svgaParser = new com.opensource.svgaplayer.SVGAParser(context);
        // Every parser built here uses the same frame size of 150 by 150.
        this.svgaParser.setFrameSize(150, 150);
    }

    public final String getCacheFilePath(String url) {
        String cachePath = FileUtil.getCachePath();
        // With no cache directory there is no path, and fetchAndParse treats that null as an
        // error.
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }

        // The file name is the MD5 of the URL, so each URL maps to one fixed cache file, e.g.
        // cache dir "/c" gives "/c/" followed by the hash.
        String fileFullPath = new StringBuilder().append(cachePath).append("/").append(Util.md5(url)).toString();
        File file = new File(fileFullPath);
        return file.getAbsolutePath();
    }

    public void parseUrl(String url, ParseCallback callback) {
        fetchAndParse(url, callback, 0);
    }

    public final void retryFetch(String url, ParseCallback callback, int tryCount) {
        String filePath = getCacheFilePath(url);
        // Trace: the first fetch runs with 0; failures arrive here with 0, 1 and 2, each deleting
        // the cache file and fetching again with one more; a failure at 3 ends in onError, so up
        // to four downloads are attempted.
        if (tryCount < 3) {
            FileUtil.deleteFile(filePath);
            fetchAndParse(url, callback, tryCount + 1);
        } else {
            // The final error is delivered on a background executor, not on the caller's thread.
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    public void parseWithPluginOrAsset(final String name, final ParseCallback callback) {
        PluginProvider.getInstance().loadPlugins(new RequestDataCallback<PluginB>() {
            @Override
            public void dataCallback(PluginB data) {
                // When no plugin data comes back, the name is decoded from the app's assets
                // instead.
                if (data == null) {
                    getSvgaParser(SVGAParser.this).decodeFromAssets(name, new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (callback != null) {
                                callback.onSuccess2(videoItem);
                            }
                        }

                        @Override
                        public void onError() {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
                    return;
                }

                invokePluginParse(SVGAParser.this, data, name, callback);
            }
        });
    }


    public static com.opensource.svgaplayer.SVGAParser getSvgaParser(SVGAParser svgaParser) {
        return svgaParser.svgaParser;
    }

    public static void invokePluginParse(SVGAParser svgaParser, PluginB pb, String name, ParseCallback callback) {
        svgaParser.parseFromPlugin(pb, name, callback);
    }

    public static void invokeRetry(SVGAParser svgaParser, String fileUrl, ParseCallback callback, int tryCount) {
        svgaParser.retryFetch(fileUrl, callback, tryCount);
    }

    public static void invokeParseFile(SVGAParser svgaParser, String cachePath, ParseCallback callback) {
        svgaParser.parseFile(cachePath, callback);
    }

    public final void fetchAndParse(final String fileUrl, final ParseCallback callback, final int tryCount) {
        final String filePath = getCacheFilePath(fileUrl);
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // An existing cache file is reused as is, with no network request.
        if (FileUtil.isExist(filePath, false)) {
            parseFile(filePath, callback);
        } else {
            // The handler is given the cache path, and on success parseFile reads from that same
            // path.
            HTTPCaller.Instance().downloadFile(fileUrl, new DownloadFileHandler(fileUrl, filePath, false, null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    invokeParseFile(SVGAParser.this, filePath, callback);
                }

                @Override
                public void onFailure(int statusCode, byte[] binaryData) {
                    // encounter error, retry
                    super.onFailure(statusCode, binaryData);
                    invokeRetry(SVGAParser.this, fileUrl, callback, tryCount);
                }
            });
        }
    }

    public final void parseFromPlugin(PluginB pb, String name, ParseCallback callback) {
        String filePath = pb.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            // With no plugin path nothing is parsed and the callback is not called.
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The animation path is the plugin directory plus the name, e.g. "dir" and "a.svga" give
        // "dir/a.svga".
        filePath = stringBuilder.append(filePath).append("/").append(name).toString();
        MLog.i("svga", filePath);
        parseFile(filePath, callback);
    }

    public final void parseFile(String filePath, final ParseCallback callback) {
        // A missing file reports onError at once, before any stream is opened.
        if (!FileUtil.isFileExists(filePath)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        FileInputStream fis;
        try {
            fis = new FileInputStream(new File(filePath));
            svgaParser.decodeFromInputStream(fis,filePath,new com.opensource.svgaplayer.SVGAParser.ParseCompletion(){

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (callback != null) {
                        callback.onSuccess2(videoItem);
                    }
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            Log.e("robin", e.getMessage());
        }
    }

    /**
     * Result contract for every lookup route above: onSuccess2 gets the decoded entity, and
     * onError carries no detail about the cause.
     */
    public interface ParseCallback {
        void onSuccess2(SVGAVideoEntity videoItem);

        void onError();
    }
}
