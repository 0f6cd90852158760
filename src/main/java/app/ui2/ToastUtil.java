/*
 * Shows toasts through one lazily created shared instance that keeps only the latest toast it
 * made. Each full show method first checks with Util.isActivityUseable that RuntimeData's current
 * activity can be used, and cancels the previous toast. It then builds a new toast: plain text, a
 * custom layout placed inside a text toast's view, or a custom layout with an icon. Finally it
 * positions the toast, wraps its handler through hookToastHandler and shows it. showLayoutToast,
 * showCenteredIconToast and showToast only fill in fixed arguments for those methods.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.app.model.RuntimeData;
import com.app.util.Util;

import java.lang.reflect.Field;

/**
 * Toast工具类
 */
public class ToastUtil {

    /**
     * cancelToast cancels and clears this before each replacement is built.
     */
    public Toast toast = null;
    /**
     * Pixel offset taken from 50 dp on the first top- or bottom-gravity call, then reused even for
     * another context.
     */
    public int offsetY = 0;

    public static ToastUtil instance = null;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * 适配Android 7.0,7.1 Toast显示问题
     */
    public static void hookToastHandler(Toast toast) {
        // Only API 24 and 25 are patched. The method reads a declared field of Toast, then that
        // object's mHandler, and replaces the handler with a SafeToastHandler that wraps it. A
        // missing field or refused access is printed, and the toast is left unchanged.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1) {
            try {
                Field field = Toast.class.getDeclaredField("");
                field.setAccessible(true);
                Object tn = field.get(toast);
                Field fieldHandler = tn.getClass().getDeclaredField("mHandler");
                fieldHandler.setAccessible(true);
                fieldHandler.set(tn, new SafeToastHandler((Handler) fieldHandler.get(tn)));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toast填充自定义View
     */
    public void showCustomToast(Context context, String content, int layoutResId, int textview, int gravity,
                                int backgroundcolor, int toastbackgroundcolor) {
        if (! Util.isActivityUseable(RuntimeData.getInstance().getCurrentActivity())) {
            return;
        }
        try {
            if (TextUtils.isEmpty(content))
                return;
            cancelToast();
            //Toast加载自定义view
            View view = View.inflate(context, layoutResId, null);
            // A value of -1, as showLayoutToast passes for both colors, keeps the layout's own
            // backgrounds.
            if (backgroundcolor > -1) {
                view.setBackgroundColor(backgroundcolor);
            }
            TextView text = view.findViewById(textview);
            if (toastbackgroundcolor > -1) {
                text.setBackgroundColor(toastbackgroundcolor);
            }
            text.setText(content);

            //设置toast背景
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            ViewGroup viewGroup = (ViewGroup) toast.getView();
            if (viewGroup == null) { // a text toast has no view of its own from target SDK 30 on
                viewGroup = new android.widget.LinearLayout(context);
                viewGroup.addView(new TextView(context));
            }
            viewGroup.setPadding(0,0,0,0);
            viewGroup.setBackgroundResource(android.R.color.transparent);
            viewGroup.getChildAt(0).setVisibility(View.GONE);
            viewGroup.addView(view);

            // TOP passes offsetY and BOTTOM passes -offsetY as the y offset; any other gravity,
            // such as CENTER from showLayoutToast, gets 0.
            if (gravity == Gravity.TOP) {
                if (offsetY == 0) {
                    offsetY = (int) Util.dip2px(context, 50f);
                }
                toast.setGravity(gravity, 0, offsetY);
            } else if (gravity == Gravity.BOTTOM) {
                if (offsetY == 0) {
                    offsetY = (int) Util.dip2px(context, 50f);
                }
                toast.setGravity(gravity, 0, -offsetY);
            } else {
                toast.setGravity(gravity, 0, 0);
            }
            toast.setView(viewGroup);
            ToastUtil.hookToastHandler(toast);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param context          上下文
     * @param content          Toast内容
     * @param layoutResId      布局AndroidID
     * @param textview         显示ToastView的id
     * @param gravity          显示位置
     * @param toastbackgroundcolor  toast整个背景资源
     * @param backgroundcolor  文本资源id
     */
    public void showIconToast(Context context, String content, int layoutResId, int textview, int gravity,
                              int toastbackgroundcolor, int backgroundcolor, int expressionid, int paddingdrawable, int drawablelocation) {

        if (! Util.isActivityUseable(RuntimeData.getInstance().getCurrentActivity())) {
            return;
        }
        // Unlike showCustomToast, this cancels the previous toast before the empty-content check,
        // so an empty message still removes it.
        cancelToast();
        // Failures anywhere in this block are swallowed without any output.
        try {
            if (TextUtils.isEmpty(content))
                return;
            //Toast加载自定义view
            View view = View.inflate(context, layoutResId, null);
            if (toastbackgroundcolor > -1) {
                view.setBackgroundResource(toastbackgroundcolor);
            }
            TextView textView = view.findViewById(textview);
            if (backgroundcolor > -1) {
                textView.setText(backgroundcolor);
            }
            if (expressionid > -1) {
                Resources res = context.getResources();
                Drawable drawable = res.getDrawable(expressionid);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //根据图标位置放置图标
                switch (drawablelocation) {
                    case 10:
                        textView.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case 11:
                        textView.setCompoundDrawables(null, drawable, null, null);
                        break;
                    case 12:
                        textView.setCompoundDrawables(null, null, drawable, null);
                        break;
                    default:
                        break;
                }
                //设置padding
                if (paddingdrawable > -1) {
                    textView.setCompoundDrawablePadding(paddingdrawable);
                }
            }
            textView.setText(content);

            // Built with new Toast and setView instead of makeText, so the inflated layout is the
            // toast's whole view.
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            if (gravity == Gravity.TOP) {
                if (offsetY == 0) {
                    offsetY = (int) Util.dip2px(context, 50f);
                }
                toast.setGravity(gravity, 0, offsetY);
            } else if (gravity == Gravity.BOTTOM) {
                if (offsetY == 0) {
                    offsetY = (int) Util.dip2px(context, 50f);
                }
                toast.setGravity(gravity, 0, -offsetY);
            } else {
                toast.setGravity(gravity, 0, 0);
            }
            toast.setView(view);
            ToastUtil.hookToastHandler(toast);
            toast.show();

        } catch (Exception e) {
        }
    }


    /**
     * @param context     上下文
     * @param content     Toast内容
     * @param layoutResId 布局AndroidID
     * @param textview    显示ToastView的id
     */
    public void showLayoutToast(Context context, String content, int layoutResId, int textview) {
        showCustomToast(context, content, layoutResId, textview, Gravity.CENTER, -1, -1);
    }

    /**
     * The arguments shift position: drawableid fills showIconToast's backgroundcolor,
     * drawablecompat its expressionid and paddingcompat its paddingdrawable, and the icon location
     * is fixed at 10, the left side.
     */
    public void showCenteredIconToast(Context context, String content, int layoutResId, int textview, int toastbackgroundcolor, int drawableid, int drawablecompat, int paddingcompat) {
        showIconToast(context, content, layoutResId, textview, Gravity.CENTER, toastbackgroundcolor, drawableid, drawablecompat, paddingcompat, 10);
    }

    public void showToast(Context context, String text) {
        // Passing -1 disables the resource fallback, so empty text shows nothing.
        showToastRes(context, -1, text, Toast.LENGTH_SHORT);
    }

    public final void showToastRes(Context context, int defaultResid, String text, int duration) {
        if (! Util.isActivityUseable(RuntimeData.getInstance().getCurrentActivity())) {
            return;
        }
        // Empty text falls back to the string resource only when the id is positive; if the text
        // is still empty, the call returns with no toast.
        if (TextUtils.isEmpty(text) && defaultResid > 0) {
            text = context.getString(defaultResid);
        }
        if (TextUtils.isEmpty(text))
            return;
        try {
            cancelToast();
            this.toast = Toast.makeText(context, text, duration);
            this.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtil.hookToastHandler(this.toast);
            this.toast.show();
        } catch (Exception e) {
            // A thread without a looper can't show a toast: it is shown from the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // text is reassigned above and so is not effectively final; this copy lets the
                // anonymous Runnable capture it.
                final String message = text;
                // The retry reposts the whole call, activity check included, to the main looper. A
                // failure there is not posted again, because the looper check is then false.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showToastRes(context, defaultResid, message, duration);
                    }
                });
            }
        }
    }

    public void cancelToast() {
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Installed by hookToastHandler, it forwards each message to the original handler and drops
     * any WindowManager.BadTokenException raised there, while other exceptions still propagate.
     */
    public static class SafeToastHandler extends Handler {
        public Handler delegate;

        public SafeToastHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }
        }

    }


}
