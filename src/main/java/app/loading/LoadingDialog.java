/*
 * Keeps one loading dialog in static fields, so any caller reaches the same instance. show first
 * calls dismissLoading to tear down any earlier dialog, then builds fresh options. createDialog
 * then inflates the layout, caches its views and calls applyOptions to style them. After that the
 * message is set and the dialog is shown. dismissLoading fires the options' dismiss listener and
 * nulls every static reference, so applyOptions and setCancelable2 only act while a dialog from
 * createDialog exists.
 */
package app.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.maning.mndialoglibrary.R;
import com.maning.mndialoglibrary.view.MProgressWheel;

import app.dialog.config.LoadingOptions;
import app.utils.DensityUtil;

public class LoadingDialog {

    /**
     * Null until createDialog runs and again after dismissLoading; isLoadingShowing reports false
     * in both cases.
     */
    public static Dialog dialog;
    public static RelativeLayout backgroundLayout;
    public static RelativeLayout dialogLayout;
    public static MProgressWheel progressWheel;
    /**
     * Built anew by each show call; createDialog reads it without a null check, so it must be set
     * before createDialog runs.
     */
    public static LoadingOptions options;
    public static TextView messageView;

    public static LoadingOptions getOptions() {
        return options;
    }

    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The listener fires whenever a dialog reference existed, even if the dialog had
            // already been hidden.
            if (options != null && options.dismissListener != null) {
                options.dismissListener.onDismiss();
            }
            // Clearing the cached views along with the dialog drops every reference to the
            // inflated layout and its Context.
            dialog = null;
            options = null;
            backgroundLayout = null;
            dialogLayout = null;
            progressWheel = null;
            messageView = null;
        }
    }

    /**
     * Needs the dialog and all four cached views to be non-null whenever options is set;
     * createDialog assigns them all before calling here.
     */
    public static void applyOptions(Context context) {
        if (options == null) {
            return;
        }
        // A windowAnimations value of 0 keeps whatever animation the dialog style already gives.
        if (options.windowAnimations != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(options.windowAnimations);
        }
        dialog.setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.canceledOnTouchOutside);
        backgroundLayout.setBackgroundColor(options.backgroundColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(options.dialogBgColor);
        // Stroke width, corner radius and bar width are given in dp and converted to pixels, while
        // rim width is passed on unconverted.
        gradientDrawable.setStroke(DensityUtil.dp2px(context, options.strokeWidth), options.strokeColor);
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(context, options.cornerRadius));
        dialogLayout.setBackground(gradientDrawable);
        progressWheel.setBarColor(options.barColor);
        progressWheel.setBarWidth(DensityUtil.dp2px(context, options.barWidth));
        progressWheel.setRimColor(options.rimColor);
        progressWheel.setRimWidth(options.rimWidth);
        messageView.setTextColor(options.textColor);
    }

    public static void show(Context context, String message, boolean cancelable) {
        try {
            // Dismissing first makes the static fields point only at the new dialog and fires any
            // earlier dismiss listener.
            dismissLoading();
            options = new LoadingOptions.LoadingOptionsBuilder()
                    .cancelable(cancelable)
                    .canceledOnTouchOutside(cancelable)
                    .build();
            createDialog(context);
            // A null or empty message falls back to the loading string resource, so the check
            // below hides the text only if that resource is itself empty.
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.loading);
            }
            if (dialog != null && messageView != null) {
                if (TextUtils.isEmpty(message)) {
                    messageView.setVisibility(View.GONE);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(message);
                }
                // An Activity that is finishing gets no dialog; other kinds of Context are shown
                // without that check.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                } else {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            // Any failure while building or showing is printed and swallowed, leaving whatever
            // static fields had already been set.
            e.printStackTrace();
        }
    }

    /**
     * Changes only back-button cancelation; the outside-touch setting and options.cancelable stay
     * unchanged.
     */
    public static void setCancelable2(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * Overwrites dialog without dismissing an earlier one; show calls dismissLoading before this.
     */
    public static void createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.mn_progress_dialog_layout, null);
        dialog = new Dialog(context, R.style.MNCustomDialog);
        dialog.setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.canceledOnTouchOutside);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        backgroundLayout = (RelativeLayout) view.findViewById(R.id.dialog_window_background);
        dialogLayout = (RelativeLayout) view.findViewById(R.id.dialog_view_bg);
        progressWheel = (MProgressWheel) view.findViewById(R.id.progress_wheel);
        messageView = (TextView) view.findViewById(R.id.tv_show);

        progressWheel.qr();

        applyOptions(context);

        // A tap on the full-window background dismisses only when outside-touch cancelation was
        // requested. It goes through dismissLoading, so the listener fires and the static state is
        // cleared.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOptions() != null && getOptions().canceledOnTouchOutside) {
                    dismissLoading();
                }
            }
        });
    }

    public static boolean isLoadingShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

}
