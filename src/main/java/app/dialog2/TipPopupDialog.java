/*
 * Shows a server-defined tip popup with a top image, HTML content and at most one action button,
 * taken from the first entry of the popup's button list. Tapping either the button or the close
 * view dismisses the dialog; the button then opens its client URL through the app settings. Every
 * dismiss opens the popup's report URL when one is present, so a button tap opens the report URL
 * before the client URL.
 */
package app.dialog2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenLinearLayout;
import com.app.base.R;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;

import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

public class TipPopupDialog extends BaseDialog {

    public TipPopup popup;
    public ImageLoadPresenter imageLoader;
    /**
     * Client URL of the first button; stays null when the popup has no buttons.
     */
    public String clientUrl;

    public TipPopupDialog(Context context, TipPopup popup) {
        this(context, R.style.base_dialog, popup);
    }

    public TipPopupDialog(Context context, int themeResId, TipPopup popup) {
        super(context, themeResId);
        setContentView(R.layout.dialog_public_guide);
        this.popup = popup;
        imageLoader = new ImageLoadPresenter();

        // Centers the window, full width and only as tall as its content.
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        View closeBtn = findViewById(R.id.view_close);
        ImageView ivTopImg = findViewById(R.id.iv_top_img);
        imageLoader.loadImageCached(popup.getImage(), ivTopImg);

        // A null content is shown as the text "null", because String.valueOf runs before the HTML
        // parsing.
        TextView tvContent = findViewById(R.id.tv_content);
        // The server text is parsed as HTML, so its tags render as markup.
        tvContent.setText(Html.fromHtml(String.valueOf(popup.getContent())));

        ImageView ivBtImg = findViewById(R.id.iv_bt_img);
        LinearLayout llConfirm = (AnsenLinearLayout) findViewById(R.id.ll_confirm);
        TextView tvBtContent = findViewById(R.id.tv_bt_content);
        // Only the first button is used; a null or empty list hides the whole confirm row.
        if(popup.getButtons()!=null && popup.getButtons().size()>0) {
            llConfirm.setVisibility(View.VISIBLE);
            Button button =  popup.getButtons().get(0);
            // An empty icon hides the icon view, leaving the button as text only.
            if (TextUtils.isEmpty(button.getIcon())){
                ivBtImg.setVisibility(View.GONE);
            }else {
                imageLoader.loadImageCached(button.getIcon(), ivBtImg);
            }
            tvBtContent.setText(button.getContent());
            clientUrl = button.getClient_url();
        }else {
            llConfirm.setVisibility(View.GONE);
        }

        // Bound even when the row is hidden; a hidden view receives no taps.
        llConfirm.setOnClickListener(clickListener);
        closeBtn.setOnClickListener(clickListener);

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // dismiss runs for both views, so the close view needs no branch of its own.
            dismiss();
            if (v.getId() == R.id.ll_confirm) {
                // A button without a client URL only closes the popup.
                if (TextUtils.isEmpty(clientUrl)) {
                    return;
                }
                ServiceHolder.getAppHelper().getAppSettings().openUrl(clientUrl);
            }
        }
    };

    /**
     * Runs on every dismiss call, so closing twice opens the report URL twice.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (!TextUtils.isEmpty(popup.getReport_url())) {
            ServiceHolder.getAppHelper().getAppSettings().openUrl(popup.getReport_url());
        }
    }

}
