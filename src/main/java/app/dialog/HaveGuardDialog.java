/*
 * Follows the same flow as GuardDialog but inflates dialog_haveguard. GuardPresenter loads the
 * popup for the given id, and showGuardPopup binds it to the views and stores each button's client
 * URL in its tag. Tapping a button closes the dialog and sends that URL through sendGuardAction.
 * The window is centered, full width and wraps its height, and a tap outside cancels it.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.GuardPopup;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.presenter.GuardPresenter;
import app.view3.GuardPresenterView;

public class HaveGuardDialog extends BaseActivityDialog implements GuardPresenterView {



    public HtmlTextView nameView;
    public HtmlTextView contentView;
    public AnsenTextView confirmButton;
    public AnsenTextView cancelButton;
    public ImageView guardAvatar;
    public ImageView goldMedal;
    public AnsenImageView avatar;
    /**
     * Both fields are created on the first getPresenter call and reused after that. Because these
     * declarations carry no initializer, a value set while the superclass constructor runs
     * survives into the constructor body.
     */
    public GuardPresenter presenter;
    public ImageLoadPresenter imageLoader;

    public HaveGuardDialog(Context context, int id) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_haveguard);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.tv_content);
        confirmButton =  findViewById(R.id.tv_confirm);
        cancelButton =  findViewById(R.id.tv_cancel);
        guardAvatar =  findViewById(R.id.iv_guard_avatar);
        avatar =  findViewById(R.id.iv_avatar);
        goldMedal =  findViewById(R.id.iv_gold_medal_container);

        // Relies on presenter being set by this point. The numeric id becomes a string by
        // concatenation.
        presenter.requestGuard(id + "");



        // clickListener is initialized as a field, so it is ready before these calls even though
        // it is declared further down.
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }




    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_cancel) {
                Object object = v.getTag();
                // No tag means showGuardPopup has not bound the buttons yet, so the tap is ignored
                // and the dialog stays open.
                if (object != null) {
                    String url = String.valueOf(object);
                    // An empty cancel URL simply closes the dialog. Otherwise the action is sent
                    // after dismiss.
                    if (TextUtils.isEmpty(url)) {
                        dismiss();
                    } else {
                        dismiss();
                        presenter.sendGuardAction(url);
                    }
                }
            } else if (i == R.id.tv_confirm) {
                Object object = v.getTag();
                if (object != null) {
                    String url = String.valueOf(object);
                    dismiss();
                    presenter.sendGuardAction(url);
                }
            }
        }
    };

    @Override
    public void showGuardPopup(GuardPopup guardPopup) {

        // Both avatars load through loadImage, while the title badge uses the cached variant.
        imageLoader.loadImage(guardPopup.getGuard_info().getAvatar_url(), guardAvatar);
        imageLoader.loadImage(guardPopup.getGuard_info().getOther_avatar_url(), avatar);
        imageLoader.loadImageCached(guardPopup.getGuard_info().getTitle_url(), goldMedal);
        if (!TextUtils.isEmpty(guardPopup.getGuard_info().getTitle())) {
            nameView.setHtmlText(guardPopup.getGuard_info().getTitle());
        } else {
            nameView.setVisibility(View.GONE);
        }
        contentView.setHtmlText(guardPopup.getGuard_info().getDescription());
        // The indexes are fixed: confirm text and URL come from the first button entry and cancel
        // from the second, so fewer than two entries cannot be shown.
        confirmButton.setText(guardPopup.getGuard_info().getButtons().get(0).getContent());
        cancelButton.setText(guardPopup.getGuard_info().getButtons().get(1).getContent());
        confirmButton.setTag(guardPopup.getGuard_info().getButtons().get(0).getClient_url());
        cancelButton.setTag(guardPopup.getGuard_info().getButtons().get(1).getClient_url());
    }

    /**
     * Creates the presenter and image loader once, on the first call, and returns that same
     * presenter on every later call.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GuardPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return presenter;
    }

}
