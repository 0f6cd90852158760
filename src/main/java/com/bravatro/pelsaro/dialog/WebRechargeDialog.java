/*
 * Shows a recharge prompt with an icon, a message and up to two buttons, filled from a Recharge
 * object. initLayout, run by the constructor, sizes the window, finds the views and wires both
 * buttons to one click handler. fillRecharge stores each button's client_url as its view tag. A
 * click either lets the ItemListener handle that URL or opens it through the app service, then
 * always closes the dialog and asks CallDialogManager to refresh. Each dismissal drops the image
 * loader and calls the listener's consume with null.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Recharge;
import com.bravatro.pelsaro.R;

import app.dialog2.BaseActivityDialog;
import app.videocall2.CallDialogManager;
import app.callback.ItemListener;
import app.ui2.SafeClickListener;
import app.presenter2.ImageLoadPresenter;
import app.api.AppApi;

/**
 * 网页充值弹窗
 */
public class WebRechargeDialog extends BaseActivityDialog {
    public AnsenTextView rechargeButton;
    public AnsenTextView cancelButton;
    public AnsenTextView contentView;
    public AnsenImageView iconView;
    /**
     * Optional. accept decides whether it handles a clicked URL itself, and consume(null) runs on
     * every dismissal.
     */
    public ItemListener callback;
    public ImageLoadPresenter imageLoader;

    public WebRechargeDialog(Context context) {
        super(context, R.style.base_dialog);
        initLayout(R.layout.dialog_web_recharge);
    }

    public void fillRecharge(Recharge recharge) {
        if (recharge == null) return;
        // The icon is loaded only when a URL is given. Otherwise the image view keeps its layout
        // default.
        if (!TextUtils.isEmpty(recharge.getIcon()))
            imageLoader.loadImageCached(recharge.getIcon(), iconView);
        contentView.setText(recharge.getContent());
        // The first server button feeds the recharge button and the second feeds the cancel
        // button. With one button, the cancel button keeps its layout text and no tag.
        if (recharge.getButtons() != null && recharge.getButtons().size() > 0) {
            Button button = recharge.getButtons().get(0);
            rechargeButton.setTag(button.getClient_url());
            rechargeButton.setText(button.getContent());
        }
        if (recharge.getButtons() != null && recharge.getButtons().size() > 1) {
            Button button = recharge.getButtons().get(1);
            cancelButton.setTag(button.getClient_url());
            cancelButton.setText(button.getContent());
        }
    }

    @Override
    public synchronized void dismiss() {
        // The loader is dropped when the dialog closes.
        imageLoader = null;
        // consume(null) runs on every dismissal, including right after a click has called accept.
        if (callback != null)
            callback.consume(null);
        super.dismiss();
    }

    /**
     * 设置 可执行操作的回调
     */
    public void setCallback(ItemListener callback) {
        this.callback = callback;
    }

    /**
     * Final and called from the constructor, so the views and click wiring exist before
     * fillRecharge or any click.
     */
    public final void initLayout(int layoutID) {
        this.setContentView(layoutID);
        // The loader is created together with the views, and dismiss clears it.
        imageLoader = new ImageLoadPresenter(-1);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // Touches outside the dialog and back presses are both ignored. Closing happens only
        // through a button click.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        contentView = (AnsenTextView) findViewById(R.id.tv_content);
        rechargeButton = (AnsenTextView) findViewById(R.id.tv_recharge);
        cancelButton = (AnsenTextView) findViewById(R.id.tv_cancel);
        iconView = (AnsenImageView) findViewById(R.id.iv_icon);
        rechargeButton.setOnClickListener(clickHandler);
        cancelButton.setOnClickListener(clickHandler);
    }

    public SafeClickListener clickHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The tag is the client_url that fillRecharge stored. A button with no tag or an empty
            // URL just closes the dialog.
            Object obj = v.getTag();
            if (obj != null) {
                String url = (String) obj;
                if (!TextUtils.isEmpty(url)) {
                    ItemListener listener = callback;
                    // If the listener's accept returns true it has handled the URL. Otherwise, or
                    // with no listener, the URL opens through the app service.
                    if (listener == null || !(listener.accept(obj))) {
                        AppApi.getAppServiceImpl().openUrl(url);
                    }
                }
            }
            // Every click closes the dialog, whatever happened to the URL, and then asks the call
            // dialog manager to refresh.
            dismiss();
            CallDialogManager.getInstance().refreshDialog();
        }

    };
}
