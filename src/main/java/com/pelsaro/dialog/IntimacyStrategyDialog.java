/*
 * Shows a full-screen dialog built from a fixed layout with a fully transparent status bar, and
 * closes when the submit view is tapped, after which the optional closeListener is told. On API 24
 * and up a private DecorView field is also set by reflection, and any exception there is swallowed
 * so the dialog still shows.
 */
package com.pelsaro.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelsaro.chat.R;

import java.lang.reflect.Field;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;

/**
 * 亲密度攻略对话框
 */
public class IntimacyStrategyDialog extends BaseActivityDialog {

    /**
     * Set by the caller after construction. While it is null, a tap only dismisses the dialog.
     */
    public OnCloseListener closeListener;

    public IntimacyStrategyDialog(Context context) {
        this(context, R.style.dialog);
    }

    public IntimacyStrategyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_intimacy_strategy);
        Window window = getWindow();
        if (window != null) {
            // The status-bar flags and color need API 21. Below that, the window keeps what its
            // theme gives it.
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        // The API 24 platform layer keeps its own semi-transparent status-bar tint
                        // in this field, and that tint can override the transparent color set
                        // above.
                        @SuppressLint("PrivateApi") Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        findViewById(R.id.tv_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The dialog is dismissed before the listener is notified, so the listener runs
                // with the dialog already closed.
                dismiss();
                if (closeListener != null) {
                    closeListener.close();
                }
            }
        });
    }

    public interface OnCloseListener {
        void close();
    }
}
