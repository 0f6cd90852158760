/*
 * A WebView whose constructors route the context through wrapContext, plus a switch for drawing it
 * on a transparent background. On API 21 and 22, wrapContext swaps in a context built from an
 * empty Configuration.
 */
package com.app.webwidget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    /**
     * Android 5.0-5.1 上使用新的 Configuration 创建 Context
     */
    public static Context wrapContext(Context context) {
        // Only API levels 21 and 22 get the new context; every other level returns the caller's
        // context unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    /**
     * 设置透明背景
     */
    public void setTransparent(boolean transparent) {
        // Passing false changes nothing, so it does not undo an earlier call with true.
        if (transparent) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
