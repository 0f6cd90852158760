/*
 * Shows a dialog with HTML body text from a string resource, a toggleable tip option, and give-up
 * and continue buttons. Both buttons pass the tip's selected state to the listener before
 * dismissing. The constructor also makes the status bar transparent on Lollipop and later. On
 * Nougat and later it uses reflection on the platform's internal DecorView to clear its
 * semi-transparent status bar color, ignoring any failure.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;

import java.lang.reflect.Field;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;

public class JallaLixDialog extends BaseActivityDialog {

    public TextView contentText;
    public AnsenTextView tipText;
    public AnsenTextView giveUpText;
    public AnsenTextView continueText;
    public JallaLixListener listener;

    public JallaLixDialog(Context context) {
        // Uses the "dialog" style rather than the base_dialog theme used by the other dialogs.
        this(context, R.style.dialog);
    }

    public JallaLixDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_chat_up);

        Window window = getWindow();
        // With no window, all status bar changes are skipped and the dialog still builds.
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor only takes effect when the window draws system bar
                // backgrounds, so this flag must be set first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//全透明状态栏
                window.setStatusBarColor(Color.TRANSPARENT);//全透明实现
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The class or field may be absent or blocked on a given device; the swallowed
                    // exception leaves the default tint in place instead of breaking the dialog.
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }
        }

        contentText = findViewById(R.id.tv_content);
        tipText = findViewById(R.id.tv_tip);
        // The tip starts unselected, so callbacks receive false unless the user taps it.
        tipText.setSelected(false);
        giveUpText = findViewById(R.id.tv_giveup);
        continueText = findViewById(R.id.tv_continue);

        String contentStr = getContext().getString(R.string.jallalix_dialog_content);
        // The resource holds markup, so it is parsed into styled text rather than shown raw.
        contentText.setText(Html.fromHtml(contentStr));
        tipText.setOnClickListener(clickListener);
        giveUpText.setOnClickListener(clickListener);
        continueText.setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_tip) {
                // Each tap flips the state, and the view's selected flag is the only place the
                // choice is kept.
                tipText.setSelected(!tipText.isSelected());

            } else if (v.getId() == R.id.tv_giveup) {
                // The listener runs before dismiss, unlike the confirm dialogs above; with no
                // listener, the button just dismisses.
                if (listener != null) {
                    listener.onGiveUp(tipText.isSelected());
                }
                dismiss();

            } else if (v.getId() == R.id.tv_continue) {
                if (listener != null) {
                    listener.onContinue(tipText.isSelected());
                }
                dismiss();
            }
        }
    };

    public interface JallaLixListener {

        void onGiveUp(boolean isTip);

        void onContinue(boolean isTip);
    }

    public void setListener(JallaLixListener listener) {
        this.listener = listener;
    }
}
