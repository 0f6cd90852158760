/*
 * Shows the user detail layout, where two action views report to a ContactActionListener and the
 * view_all view closes the dialog. The constructor also makes the status bar transparent on
 * Android 5.0 and later, and on 7.0 and later it removes the semi-transparent tint.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.base.R;

import java.lang.reflect.Field;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;

public class UserDetailDialog extends BaseActivityDialog {
    /**
     * Must be assigned before either action view is clicked, because the click handler calls it
     * without a null check.
     */
    public ContactActionListener actionListener;

    public UserDetailDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_user_detail);
        findViewById(R.id.tv_exechatge_wechat).setOnClickListener(clickListener);
        findViewById(R.id.tv_exechatge_location).setOnClickListener(clickListener);
        findViewById(R.id.view_all).setOnClickListener(clickListener);

        /**
         * 在5.0以上修改状态栏
         */
        if (getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.TRANSPARENT);
            //在7.0以上去掉状态栏的半透明遮罩
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // Reflects into an internal platform class; any failure is caught and ignored,
                    // which leaves the default tint in place.
                    Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                } catch (Exception e) {
                }
            }
        }
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_exechatge_wechat) {
                actionListener.onWechatClick();

            } else if (id == R.id.tv_exechatge_location) {
                actionListener.onLocationClick();
            } else if (id == R.id.view_all) {
                dismiss();
            }
        }
    };

    /**
     * Callbacks for the two action views; the view_all dismissal does not go through this
     * listener.
     */
    public interface ContactActionListener {
        void onWechatClick();

        void onLocationClick();
    }
}
