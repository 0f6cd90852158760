/*
 * Shows a promotion popup from an InterAction in one of two forms. The dialog-popup form sets a
 * 312 dp height and fills a background image, SVGA icon, title and HTML content, hiding each one
 * whose string is empty. The reward-popup form loads one background image. The first button of the
 * chosen form supplies the icon, label, and a client URL stored as the tag of the button layout.
 * Tapping a tagged button dismisses and passes the URL to UrlPresenter.showToast2; the close icon
 * only dismisses, and outside taps are ignored.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenRelativeLayout;
import com.app.base.R;
import com.app.model.protocol.bean.InterAction;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.UrlPresenter;
import com.app.svga.SVGAImageView;
import app.ui2.SafeClickListener;
import com.app.util.DisplayHelper;
import com.app.views.HtmlTextView;
import app.view2.AudioSpeedView;

/**
 * 急速推荐 弹窗类
 */
public class SpeedPushDialog extends BaseActivityDialog implements AudioSpeedView {

    public ImageLoadPresenter imageLoader;
    public UrlPresenter presenter;

    public SVGAImageView svgaView;
    public TextView titleView;
    public HtmlTextView htmlContentView;
    public TextView buttonTextView;
    public AnsenLinearLayout buttonLayout;

    public SpeedPushDialog(Context context, InterAction interAction) {
        this(context, R.style.base_dialog, interAction);
    }

    public SpeedPushDialog(Context context, int theme, InterAction interAction) {
        super(context, theme);
        setContentView(R.layout.dialog_push_speed);
        // Called first so imageLoader exists before either branch loads images.
        getImageLoader();
        setCanceledOnTouchOutside(false);
        // dismiss does not stop the constructor; the rest of the setup still runs.
        if (interAction.getDialog_popup() == null) {
            dismiss();
        }
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        RelativeLayout rlAll = (AnsenRelativeLayout) findViewById(R.id.rl_all);
        // The dialog popup is checked first, so when both flags are true only that form is built.
        if (interAction.isDialogPopup()) {
            ViewGroup.LayoutParams layoutParams = rlAll.getLayoutParams();
            layoutParams.height = DisplayHelper.dp2px(312);
            rlAll.setLayoutParams(layoutParams);
            if (!interAction.getDialog_popup().getIcon_background().isEmpty()) {
                imageLoader.loadImageCached(interAction.getDialog_popup().getIcon_background(), (ImageView) findViewById(R.id.iv_speed_bg));
            } else {
                findViewById(R.id.iv_speed_bg).setVisibility(View.GONE);
            }
            svgaView = findViewById(R.id.svga_speed);
            if (!interAction.getDialog_popup().getIcon().isEmpty()) {
                svgaView.loadFromUrl(interAction.getDialog_popup().getIcon());
            } else {
                svgaView.setVisibility(View.GONE);
            }
            titleView = findViewById(R.id.tv_speed);
            if (!interAction.getDialog_popup().getTitle().isEmpty()) {
                titleView.setText(interAction.getDialog_popup().getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }
            htmlContentView = findViewById(R.id.html_content);
            if (!interAction.getDialog_popup().getContent().isEmpty()) {
                htmlContentView.setHtmlText(interAction.getDialog_popup().getContent());
            } else {
                htmlContentView.setVisibility(View.GONE);
            }
            buttonTextView = findViewById(R.id.tv_bt_content);
            buttonLayout = findViewById(R.id.ll_bt);
            // Only the first button is used; with none, the label is hidden and the layout gets no
            // tag, so the listener ignores taps on it.
            if (interAction.getDialog_popup().getButtons() != null && interAction.getDialog_popup().getButtons().size() > 0) {
                imageLoader.loadImageCached(interAction.getDialog_popup().getButtons().get(0).getIcon(), (ImageView) findViewById(R.id.iv_bt));
                buttonTextView.setText(interAction.getDialog_popup().getButtons().get(0).getContent());
                buttonLayout.setTag(interAction.getDialog_popup().getButtons().get(0).getClient_url());
            } else {
                buttonTextView.setVisibility(View.GONE);
            }
        } else if (interAction.isRewardPopup()) {
            ViewGroup.LayoutParams layoutParams = rlAll.getLayoutParams();
            layoutParams.height = DisplayHelper.dp2px(ViewGroup.LayoutParams.WRAP_CONTENT);
            rlAll.setLayoutParams(layoutParams);
            imageLoader.loadImageCached(interAction.getReward_popup().getBackground(), (ImageView) findViewById(R.id.iv_bg));
            buttonTextView = findViewById(R.id.tv_bt_content);
            buttonLayout = findViewById(R.id.ll_bt);
            if (interAction.getReward_popup().getButtons() != null && interAction.getReward_popup().getButtons().size() > 0) {
                // The reward form hides or shows the button icon depending on whether its string
                // is empty, while the dialog form always loads it.
                if (interAction.getReward_popup().getButtons().get(0).getIcon().isEmpty()) {
                    setViewVisibility(findViewById(R.id.iv_bt), View.GONE);
                } else {
                    setViewVisibility(findViewById(R.id.iv_bt), View.VISIBLE);
                    imageLoader.loadImageCached(interAction.getReward_popup().getButtons().get(0).getIcon(), (ImageView) findViewById(R.id.iv_bt));
                }
                buttonTextView.setText(interAction.getReward_popup().getButtons().get(0).getContent());
                buttonLayout.setTag(interAction.getReward_popup().getButtons().get(0).getClient_url());
            } else {
                buttonTextView.setVisibility(View.GONE);
            }
        }

        // buttonLayout stays null when neither form applies, and then no button listener is
        // attached.
        if (buttonLayout != null) {
            buttonLayout.setOnClickListener(clickListener);
        }
    }


    @Override
    public BasePresenter getPresenter() {
        // Created on the first call; clickListener later uses presenter without a null check.
        if (presenter == null) {
            presenter = new UrlPresenter(this);
        }
        return presenter;
    }


    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.ll_bt) {
                Object object = v.getTag();
                // A null tag makes the tap do nothing and the dialog stays open; any tag is turned
                // into text with String.valueOf.
                if (object != null) {
                    String cli_url = String.valueOf(object);
                    dismiss();
                    presenter.showToast2(cli_url);
                }
            }
        }
    };

    /**
     * Creates the loader on the first call and returns the same instance afterwards.
     */
    public ImageLoadPresenter getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return imageLoader;
    }
}
