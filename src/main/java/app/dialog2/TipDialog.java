/*
 * Shows a popup from a TipPopup with a title, HTML content and two buttons. Each button may open a
 * client URL through the app router and then notifies an optional Callback. Each call to dismiss
 * also opens the popup's report URL when one is present.
 */
package app.dialog2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;
import app.api.ServiceHolder;
import app.ui2.SafeClickListener;

import java.util.List;

public class TipDialog extends BaseDialog {

    public TipPopup popup;
    public Callback callback;

    public TipDialog(@androidx.annotation.NonNull Context context, TipPopup tipPopup) {
        this(context, R.style.base_dialog, tipPopup);
    }

    public TipDialog(@androidx.annotation.NonNull Context context, @StyleRes int themeResId, TipPopup tipPopup) {
        super(context, themeResId);
        setContentView(R.layout.dialog_public_intimacy);
        setCanceledOnTouchOutside(false);
        popup = tipPopup;
        ((TextView) findViewById(R.id.tv_title)).setText(popup.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(popup.getContent()));
        TextView tvRight = (AnsenTextView) findViewById(R.id.tv_end);
        TextView tvLeft = (AnsenTextView) findViewById(R.id.tv_left);
        List<Button> buttons = popup.getButtons();
        // Buttons are sorted by style: one styled "background" fills the right button and
        // confirmUrl, and any other style fills the left button and cancelUrl. A later button of
        // the same kind overwrites an earlier one; for example, [background, plain] sets the right
        // button from the first entry and the left from the second.
        for (int i = 0; i < buttons.size(); i++) {
            if (TextUtils.equals(buttons.get(i).getStyle(), "background")) {
                tvRight.setText(buttons.get(i).getContent());
                confirmUrl = buttons.get(i).getClient_url();
            } else {
                tvLeft.setText(buttons.get(i).getContent());
                cancelUrl = buttons.get(i).getClient_url();
            }
        }
        tvRight.setOnClickListener(clickListener);
        tvLeft.setOnClickListener(clickListener);
    }

    @Override
    public synchronized void dismiss() {
        // super.dismiss() runs first and the report URL is opened afterwards, so the report is
        // sent on each call, including the one made by the button listener.
        super.dismiss();
        // Report the popup once it has been closed
        if (!TextUtils.isEmpty(popup.getReport_url())) {
            ServiceHolder.getAppHelper().getRouter().openUrl(popup.getReport_url());
        }
    }


    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Any view other than the right button is treated as the left one. The URL opens
            // before the callback, and dismiss runs last, so the report follows both.
            if (v.getId() == R.id.tv_end) {
                if (!TextUtils.isEmpty(confirmUrl)) {
                    ServiceHolder.getAppHelper().getRouter().openUrl(confirmUrl);
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            } else {
                if (!TextUtils.isEmpty(cancelUrl)) {
                    ServiceHolder.getAppHelper().getRouter().openUrl(cancelUrl);
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
            dismiss();
        }
    };

    /**
     * Stays null when no button of the matching style exists. A click then skips the router and
     * only notifies the callback.
     */
    public String cancelUrl;
    public String confirmUrl;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void onCancel();

        public void onConfirm();
    }

}
