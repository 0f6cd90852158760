/*
 * Shows one gift's name and image in a dialog with a send button and a close button. Both buttons
 * share clickListener. It dismisses the dialog first and, only for the send button, passes the
 * gift given to the constructor to the listener set through setListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Gift;
import com.bravatro.pelsaro.R;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.presenter2.ImageLoadPresenter;

public class GiftPreviewDialog extends BaseActivityDialog {
    public Gift gift;
    /**
     * Optional. When it is null, tapping send just closes the dialog without reporting anything.
     */
    public GiftSendListener listener;
    public ImageLoadPresenter imageLoader;

    public GiftPreviewDialog(Context context, Gift gift) {
        this(context, R.style.base_dialog, gift);
    }

    public interface GiftSendListener {
        void onGiftSend(Gift gift);
    }

    public void setListener(GiftSendListener listener) {
        this.listener = listener;
    }

    public GiftPreviewDialog(Context context, int themeResId, Gift gift) {
        super(context, themeResId);
        setContentView(R.layout.dialog_preview_gift);
        this.gift = gift;
        this.imageLoader = new ImageLoadPresenter(-1);

        TextView titleView = findViewById(R.id.tv_title);
        ImageView giftView = findViewById(R.id.iv_gift);
        TextView sendButton = (AnsenTextView) findViewById(R.id.tv_send);
        ImageView closeButton = findViewById(R.id.iv_close);

        titleView.setText(gift.getName());
        imageLoader.loadImageCached(gift.getImage_url(), giftView);
        sendButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it to both buttons.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            dismiss();
            if (v.getId() == R.id.tv_send) {
                if (listener != null) {
                    listener.onGiftSend(gift);
                }

            }
        }
    };
}
