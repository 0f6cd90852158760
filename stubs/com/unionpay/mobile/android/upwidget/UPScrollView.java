package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for the UnionPay plug-in's scroll view (not served): ou(view) is its handler; a message
 * to it scrolls the view to the position asked for with scrollLater (the top by default), once
 * the layout is done.
 */
public class UPScrollView extends ScrollView {
    private int targetY;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        smoothScrollTo(0, targetY);
        return true;
    });

    public UPScrollView(Context context) {
        super(context);
    }

    public UPScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollLater(int y) {
        targetY = y;
    }

    public static Handler ou(UPScrollView view) {
        return view.handler;
    }
}
