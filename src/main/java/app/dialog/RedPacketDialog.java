/*
 * Shows a pushed red packet's avatar, title and content, and sends one of two payment requests
 * depending on which control is tapped. The opened flag links the two: once the open control has
 * been tapped, closing sends nothing more.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

import app.api.AppApi;
import app.dialog2.BaseActivityDialog;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

/**
 * A red packet pushed to the user: opening it asks the server to open it and shows the answer;
 * closing it tells the server it was closed unopened.
 */
public class RedPacketDialog extends BaseActivityDialog {

    public RedPacket redPacket;
    /**
     * Set on the first tap of the open control, before its request returns. It limits opening to
     * one request and stops the close request from being sent.
     */
    public boolean opened;

    public RedPacketDialog(Context context, RedPacket redPacket) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_red_bao_kai);
        setCanceledOnTouchOutside(false);
        this.redPacket = redPacket;
        ImageView avatarView = findViewById(R.id.iv_avatar);
        // With no avatar URL the image view is removed from the layout instead of loading an empty
        // address.
        if (TextUtils.isEmpty(redPacket.getAvatar_url())) {
            avatarView.setVisibility(View.GONE);
        } else {
            new ImageLoadPresenter(-1).loadImage(redPacket.getAvatar_url(), avatarView);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(redPacket.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(redPacket.getContent());
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.svga_kai).setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close) {
                if (!opened) {
                    // The result is ignored, and the dialog closes at once without waiting for
                    // this call.
                    AppApi.getPaymentApi().openRedPacket(redPacket.getId(), new RequestDataCallback<RedPacket>() {
                        @Override
                        public void dataCallback(RedPacket result) {
                        }
                    });
                }
                dismiss();
            } else if (!opened) {
                opened = true;
                AppApi.getPaymentApi().fetchRedPacket(redPacket.getId(), new RequestDataCallback<RedPacket>() {
                    @Override
                    public void dataCallback(RedPacket result) {
                        // A reason from the server is shown as a toast, and the dialog closes
                        // whether or not there is one.
                        if (result != null && !TextUtils.isEmpty(result.getError_reason())) {
                            showToast(result.getError_reason());
                        }
                        dismiss();
                    }
                });
            }
        }
    };
}
