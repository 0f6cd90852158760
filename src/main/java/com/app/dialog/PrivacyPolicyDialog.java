/*
 * Shows a full-screen privacy consent dialog that back press and outside taps cannot close. Its
 * body text has two tappable, colored bracketed titles that open policy pages through AppApi. The
 * constructor first decides the highlight style from the app config's channel code, then builds
 * the spans, marks the confirm button selected when highlighted, and wires agree and disagree to
 * one handler. Both choices dismiss first and then notify an optional PolicyListener.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.api.AppApi;
import com.app.base.R;
import com.app.model.BaseRuntimeData;

import app.dialog2.BaseActivityDialog;

/**
 * 隐私协议
 *
 */
public class PrivacyPolicyDialog extends BaseActivityDialog {

    public TextView contentView;
    public PolicyListener listener;
    /**
     * Set only inside the constructor before the colors are applied; changing it later does not
     * restyle the text or the button.
     */
    public boolean isHighlighted = false;//指定渠道使用高亮样式

    public PrivacyPolicyDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public PrivacyPolicyDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_privacy_policy);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // TextUtils.equals returns false for a null xCode, so a missing code simply keeps the
        // default style. getAppConfig() itself must be non-null here.
        if (TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjtcbdy")
                || TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjquxy")
                || TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjmojian")
                || TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjmoliaozrsp")) {
            isHighlighted = true;
        }
        contentView = findViewById(R.id.tv_content);
        SpannableString spannableString;
        // The resource must hold two bracketed titles: the first 《…》 pair gets the agreement span
        // and the last pair gets the privacy span. For "see 《A》 and 《B》", the first range is [4,7)
        // and the last is [12,15). The +1 includes the closing bracket. With only one pair both
        // spans cover the same range; with none, indexOf gives -1 and setSpan throws.
        spannableString = new SpannableString(getContext().getString(R.string.simple_privacy_policy));
        // SpannableString text cannot change, so the INCLUSIVE versus EXCLUSIVE end flags make no
        // visible difference here.
        spannableString.setSpan(userAgreementSpan, spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A fresh ForegroundColorSpan is used for each range, because setting one span object
        // again would move it rather than add a second copy.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(isHighlighted?"#FF3369":"#B27AF6")),  spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(isHighlighted?"#FF3369":"#B27AF6")), spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        findViewById(R.id.tv_confirm).setSelected(isHighlighted);
        if (contentView != null) {
            // LinkMovementMethod routes touches to the ClickableSpans; without it the titles would
            // be colored but not tappable.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismissal happens before the callback on both paths, so the dialog closes even when
            // no listener is set.
            if (view.getId() == R.id.tv_confirm) {//同意
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            } else if (view.getId() == R.id.tv_cancel) {//不同意
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    };

    public interface PolicyListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    /**
     * Tapping the first bracketed title calls openUserPolicy(1); the privacy span passes 2
     * instead.
     */
    public ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AppApi.getAppServiceImpl().openUserPolicy(1);
        }

        // Skipping super.updateDrawState drops ClickableSpan's default link color and underline,
        // so the color comes only from the separate ForegroundColorSpan.
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }


    };

    /**
     * Bound to the last bracketed title and drawn by the same no-underline rule as the agreement
     * span.
     */
    public ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            //隐私政策
            AppApi.getAppServiceImpl().openUserPolicy(2);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }


    };

}
