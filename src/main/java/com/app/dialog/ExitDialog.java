/*
 * Builds an exit prompt showing a random count from Util.getRandomInt(1000, 5000), with wording,
 * markup and button state chosen by the current user's sex value. Confirm dismisses and hands an
 * in-app route string to the presenter's showToast2; cancel dismisses and notifies CancelListener.
 * The RedBaoView callbacks have empty bodies.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.util.Util;
import com.app.views.HtmlTextView;

import app.dialog2.BaseActivityDialog;
import app.presenter2.BasePresenter;
import app.presenter2.RedPacketPresenter;
import app.view2.RedBaoView;

/**
 * 退出提示
 */
public class ExitDialog extends BaseActivityDialog implements RedBaoView {

    /**
     * Created lazily by getPresenter and reused afterwards.
     */
    public RedPacketPresenter presenter;
    public HtmlTextView contentText;
    public AnsenTextView confirmText;
    public CancelListener listener;

    public ExitDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exit);

        contentText = findViewById(R.id.tv_content1);
        // The icon is selected when the user's sex value is 0.
        findViewById(R.id.img_icon).setSelected(presenter.getCurrentUser().getSex() == 0);
        confirmText = findViewById(R.id.tv_confirm);

        int count = Util.getRandomInt(1000, 5000);
        String content0;
        // Only sex value 1 gets the bold variant and an unselected confirm button; any other
        // value, including 0, gets the second wording with confirm selected.
        if (presenter.getCurrentUser().getSex() == 1) {
            content0 = "还有<b><font color=\"#FD326E\">" + count + "名在线异性等你来撩！</font></b>";
            confirmText.setSelected(false);
        } else {
            content0 = "还有<font color=\"#FD326E\">" + count + "名异性等你聊天赚钱！</font>";
            confirmText.setSelected(true);
        }

        // HtmlTextView renders the embedded bold and font color tags.
        contentText.setHtmlText(content0);

        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                dismiss();
                // Confirm never calls the listener; only cancel reaches it.
                presenter.showToast2("app://main/home?key=home");

            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RedPacketPresenter(this);
        }
        return presenter;
    }

    /**
     * These three RedBaoView callbacks are empty, so any presenter call to them has no effect in
     * this dialog.
     */
    @Override
    public void confirm() {

    }

    @Override
    public void showInfo() {

    }

    @Override
    public void hideDialog() {

    }

    public interface CancelListener {

        void onCancel();
    }
}
