/*
 * Extends the SVGA player view with loading from a URL or a named asset, an optional delay before
 * showing, an optional delay before hiding, and one-shot result callbacks. Loading goes through
 * SVGAParser; on success the onVideoItemLoaded hook runs, the drawable is installed, and
 * scheduleShow then showView start the animation, possibly via a Handler. The released flag,
 * checked before each step and again inside the synchronized blocks, lets release stop pending
 * work; applyVideoItem clears it. Callbacks receive 0 for success and -1 for failure.
 */
package com.app.svga;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.app.model.CustomerCallback;
import com.app.util.Util;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;
import threading.ThreadManager;

public class SVGAImageView extends com.opensource.svgaplayer.SVGAImageView {
    public SVGAParser parser;
    public SVGAVideoEntity videoEntity;
    public SVGADynamicEntity dynamicEntity;
    public CustomerCallback callback;
    public CustomerCallback showCallback;
    public int showDelay;
    public int hideDelay;
    public Handler handler;
    public Runnable pendingRunnable;
    public boolean released = false; // 释放标志

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hook called with each parsed item before it is applied; empty here so subclasses can react,
     * e.g. by resizing.
     */
    public void onVideoItemLoaded(SVGAVideoEntity videoEntity) {

    }

    public void loadFromString(String content) {
        if (TextUtils.isEmpty(content))
            return;

        // Only http and https prefixes take the download-and-cache route; anything else is treated
        // as an asset or plugin file name and shown at once with no hide delay.
        if (content.startsWith("http://") || content.startsWith("https://")) {
            loadFromUrl(content);
        } else {
            loadWithDelays(content, 0, 0);
        }
    }

    public void loadFromUrl(String url) {
        // Passing null replaces any earlier callback, so no result is reported for this load.
        loadUrlWithCallback(url, null);
    }

    /** Plays the named animation (its callers' name for loadFromString). */
    public void dq(String content) {
        loadFromString(content);
    }

    /** Plays the animation at the URL (its callers' name for loadFromUrl). */
    public void hw(String url) {
        loadFromUrl(url);
    }

    public void setVideoItem(SVGAVideoEntity videoEntity) {
        applyVideoItem(videoEntity, 0, 0);
    }

    public SVGAVideoEntity getVideoEntity() {
        return videoEntity;
    }

    public static SVGAVideoEntity storeVideoEntity(SVGAImageView view, SVGAVideoEntity entity) {
        view.videoEntity = entity;
        return entity;
    }

    public void loadWithCallback(String url, CustomerCallback cb) {
        // The callback is stored first because loadWithDelays reports through the callback field
        // instead of taking one.
        callback = cb;
        loadWithDelays(url, 0, 0);
    }

    public void loadUrlWithCallback(String url, final CustomerCallback cb) {
        if (parser == null) {
            parser = new SVGAParser(getContext());
        }

        callback = cb;
        parser.parseUrl(url, new SVGAParser.ParseCallback() {
            @Override
            public void onSuccess2(SVGAVideoEntity videoItem) {
                onVideoItemLoaded(videoItem);
                setVideoItem(videoItem);
                SVGAImageView.this.videoEntity = videoItem;
                notifyCallback(0);
            }

            @Override
            public void onError() {
                // After retries run out the error arrives on an executor thread, so the visibility
                // change is posted to the view's UI queue.
                post(new Runnable() {
                    public void run() {
                        setVisibility(GONE);
                    }
                });
                notifyCallback(-1);
            }
        });
    }

    public void loadWithDelays(String content, final int showDelayParam, final int hideDelayParam) {
        if (TextUtils.isEmpty(content)) {
            // An empty name reports -1 at once and clears the stored callback, without touching
            // the parser.
            notifyCallback(-1);
            return;
        }

        if (parser == null) {
            parser = new SVGAParser(getContext());
        }

        parser.parseWithPluginOrAsset(content, new SVGAParser.ParseCallback() {
            @Override
            public void onSuccess2(SVGAVideoEntity videoItem) {
                onVideoItemLoaded(videoItem);
                applyVideoItem(videoItem, showDelayParam, hideDelayParam);
                videoEntity = videoItem;
                notifyCallback(0);
            }

            @Override
            public void onError() {
                setVisibility(GONE);
                notifyCallback(-1);
            }
        });
    }

    public void setDynamicEntity(SVGADynamicEntity entity) {
        dynamicEntity = entity;
    }

    public void applyVideoItem(SVGAVideoEntity videoEntity, int showDelayParam, int hideDelayParam) {
        // A new item undoes an earlier release, so the view can be reused after release().
        released = false; // 重置释放标志

        showDelay = showDelayParam;
        hideDelay = hideDelayParam;
        SVGADrawable drawable;
        // A dynamic entity set beforehand is combined into the drawable for this item.
        if (dynamicEntity == null) {
            drawable = new SVGADrawable(videoEntity);
        } else {
            drawable = new SVGADrawable(videoEntity, dynamicEntity);
        }
        setImageDrawable(drawable);

        scheduleShow();
    }

    public final void scheduleShow() {
        if (released) return; // 检查释放标志

        // A delay of exactly 0 shows at once; any other value is posted to the handler as
        // milliseconds.
        if (showDelay == 0) {
            showView();
        } else {
            synchronized (this) {
                // The flag is read again under the lock because release may have run between the
                // first check and here.
                if (released) return; // 再次检查

                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        showDelayed(SVGAImageView.this);
                    }
                };
                if (handler == null) {
                    // The handler is created lazily and binds to the looper of the thread that
                    // first schedules a delay.
                    handler = new Handler();
                }
                handler.postDelayed(pendingRunnable, showDelay);
            }
        }
    }

    public static void showDelayed(SVGAImageView instance) {
        instance.showView();
    }

    private void showView() {
        if (released) return; // 检查释放标志

        setVisibility(VISIBLE);
        startAnimation();

        // The show callback fires once and is then cleared.
        if (showCallback != null) {
            synchronized (this) {
                showCallback.customerCallback(0);
                showCallback = null;
            }
        }

        // pendingRunnable is overwritten here, so from now on release cancels the hide step rather
        // than the show step.
        if (hideDelay > 0) {
            synchronized (this) {
                if (released) return; // 再次检查

                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        hideDelayed(SVGAImageView.this);
                    }
                };
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(pendingRunnable, hideDelay);
            }
        }
    }

    public static void hideDelayed(SVGAImageView instance) {
        instance.hideView();
    }

    private void hideView() {
        if (released) return; // 检查释放标志

        stopAnimation();
        setVisibility(GONE);
    }

    public void setShowCallback(CustomerCallback callback) {
        showCallback = callback;
    }

    public static void invokeNotify(SVGAImageView view, int code) {
        view.notifyCallback(code);
    }

    public final void notifyCallback(final int code) {
        // When called off the main thread, the call is posted to the main thread and repeated
        // from there.
        if (!Util.isMainThread()) {
            ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    notifyCallback(code);
                }
            });
            return;
        }

        // Clearing the callback after the call means a second result for the same load is not
        // reported.
        if (callback != null) {
            synchronized (this) {
                callback.customerCallback(code);
                callback = null;
            }
        }
    }

    public void release() {
        // 设置释放标志
        released = true;

        stopAnimation();

        synchronized (this) {
            // Only the most recently scheduled step is stored, so that is the one removed.
            if (handler != null && pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }
            // The view is hidden only if a hide was planned; otherwise its visibility stays as it
            // is.
            if (hideDelay > 0) {
                setVisibility(GONE);
            }
            // Both delays become -1 and both callbacks are dropped, so no stale result reaches a
            // caller.
            showDelay = -1;
            hideDelay = -1;
            showCallback = null;
            callback = null;
        }
    }
}
