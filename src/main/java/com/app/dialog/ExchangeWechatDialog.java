/*
 * Collects a WeChat ID in a dialog that cannot be cancelled by back key or outside tap, and passes
 * the trimmed text to a listener.
 */
package com.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.base.R;

import app.dialog2.BaseActivityDialog;

public class ExchangeWechatDialog extends BaseActivityDialog {

    public EditText wechatEditText;
    public WechatListener listener;

    public ExchangeWechatDialog(Context context) {
        this(context, com.braletia.chatinput.R.style.base_dialog);
    }

    public ExchangeWechatDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exchange_wechat);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        wechatEditText = findViewById(com.braletia.chatinput.R.id.et_content);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_exchange).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_exchange) {
                // Trimming means whitespace-only input counts as empty and shows a toast while the
                // dialog stays open.
                String wechat = wechatEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(wechat)) {
                    // With no listener set, a valid entry does nothing and the dialog stays open;
                    // with one, it is dismissed only after onExchange returns.
                    if (listener != null) {
                        listener.onExchange(wechat);
                        dismiss();
                    }
                } else {
                    showToast(R.string.wechat_not_empty);
                }

            } else if (v.getId() == R.id.iv_close) {
                // Closing does not notify the listener.
                dismiss();
            }
        }
    };

    public interface WechatListener {

        void onExchange(String wechat);
    }

    public void setListener(WechatListener listener) {
        this.listener = listener;
    }
}
