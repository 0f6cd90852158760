/*
 * A dialog offers three reply types (text, image, audio) plus a close view, and reports the choice
 * to a ChoiceListener. The constructor loads the layout, lets an outside touch cancel the dialog,
 * makes the status bar transparent and binds all four views to one click listener.
 */
package com.pelsaro.respond_chat.transfer_chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelsaro.editinfo.R;

import java.lang.reflect.Field;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;

public class TransferDialog extends BaseActivityDialog {
    public ChoiceListener listener;

    public TransferDialog(Context context) {
        this(context, R.style.dialog);
    }

    public TransferDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_transfer);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            // From Lollipop on, the window draws its own system bar background with a translucent,
            // transparent-coloured status bar. From N on, it also sets DecorView's internal
            // semi-transparent status bar colour by reflection, and any failure there is ignored
            // so the dialog still shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    try {
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception ignored) {
                    }
            }
        }
        bindClick(findViewById(R.id.tv_text), clickListener);
        bindClick(findViewById(R.id.tv_image), clickListener);
        bindClick(findViewById(R.id.tv_audio), clickListener);
        bindClick(findViewById(R.id.view_close), clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Every click dismisses the dialog, so view_close needs no branch of its own. With a
            // null listener the dialog simply closes.
            dismiss();
            if (v.getId() == R.id.tv_text) {
                if (null != listener)
                    listener.onText();
            } else if (v.getId() == R.id.tv_image) {
                if (null != listener)
                    listener.onImage();
            } else if (v.getId() == R.id.tv_audio) {
                if (null != listener)
                    listener.onAudio();
            }
        }
    };

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * There is one callback per choice, and the dialog calls at most one of them per click, after
     * dismissing itself.
     */
    public interface ChoiceListener {
        void onAudio();

        void onImage();

        void onText();
    }
}
