/*
 * Shows a full-screen permission explanation that back press and outside taps cannot close, with
 * an open button, a close icon and a cancel button. Open reports openPermission and leaves the
 * dialog up. Close and cancel both report close and then dismiss. Callers can hide the
 * phone-permission row, and hideActions removes close and cancel, leaving open as the only working
 * control.
 */
package com.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.base.R;
import com.app.model.BaseRuntimeData;

import app.dialog2.BaseActivityDialog;

/**
 * 请求权限说明弹窗
 *
 */
public class RequestPermissionDialog extends BaseActivityDialog {

    public View phonePermissionView;
    public PermissionListener listener;
    public boolean isHighlighted = false;//指定渠道使用高亮样式

    public RequestPermissionDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public RequestPermissionDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_request_permission);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView contentView = findViewById(R.id.tv_content);
        phonePermissionView = findViewById(R.id.ll_phone_permission);
        findViewById(R.id.tv_open_start).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        // Uses the same four channel codes as PrivacyPolicyDialog; here only the open button's
        // selected state depends on them.
        if (TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjtcbdy")
                || TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjquxy")
                || TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjmojian")
                || TextUtils.equals(BaseRuntimeData.getInstance().getAppConfig().xCode, "bjmoliaozrsp")) {
            isHighlighted = true;
        }
        findViewById(R.id.tv_open_start).setSelected(isHighlighted);
    }

    /**
     * Cancel uses GONE and frees its space, while the close icon uses INVISIBLE and keeps its
     * space in the layout.
     */
    public void hideActions() {
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Until setListener is called every button is inert, including close and cancel, so
            // nothing inside the dialog can close it.
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_open_start) {//打开授权
                // The dialog stays showing after this callback; the caller has to dismiss it.
                listener.openPermission();
            } else if (view.getId() == R.id.iv_close || view.getId() == R.id.tv_cancel) {
                listener.close();
                dismiss();
            }
        }
    };

    public interface PermissionListener {
        void openPermission();

        void close();
    }

    /**
     * Requires the layout to contain ll_phone_permission. GONE removes the row's space, so the
     * content below moves up.
     */
    public void setPhonePermissionVisible(boolean visible) {
        if (visible) {
            phonePermissionView.setVisibility(View.VISIBLE);
        } else {
            phonePermissionView.setVisibility(View.GONE);
        }
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

}
