/*
 * Displays a guard popup fetched by id. The constructor asks GuardPresenter for the data, and the
 * presenter answers through showGuardPopup, which fills the avatars, title, description and two
 * buttons. Each button's tag holds a client URL from the popup data. The shared click listener
 * dismisses the dialog and passes that URL to presenter.sendGuardAction. Until showGuardPopup has
 * run the tags are null, so taps do nothing.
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

public class GuardDialog extends BaseActivityDialog implements GuardPresenterView {



    public HtmlTextView nameView;
    public HtmlTextView contentView;
    public AnsenTextView confirmButton;
    public AnsenTextView cancelButton;
    public ImageView guardAvatar;
    public ImageView goldMedal;
    public AnsenImageView avatar;
    /**
     * presenter and imageLoader are filled lazily by getPresenter. A field without an initializer
     * keeps any value assigned while the superclass constructor runs, so adding "= null" here
     * would wipe such a value.
     */
    public GuardPresenter presenter;
    public ImageLoadPresenter imageLoader;

    public GuardDialog(Context context, int id) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_guard);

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
        goldMedal =  findViewById(R.id.iv_gold_medal_container);
        avatar =  findViewById(R.id.iv_avatar);


        // presenter must already be non-null here, since nothing in this constructor creates it.
        // The id is sent as its decimal string, so 42 becomes "42".
        presenter.requestGuard(id + "");
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }




    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_cancel) {
                Object object = v.getTag();
                if (object != null) {
                    String url = String.valueOf(object);
                    // For cancel, an empty URL only closes the dialog. A non-empty one also runs
                    // the action, after the dismissal.
                    if (TextUtils.isEmpty(url)) {
                        dismiss();
                    } else {
                        dismiss();
                        presenter.sendGuardAction(url);
                    }
                }
            } else if (i == R.id.tv_confirm) {
                // Unlike cancel, confirm forwards its URL even when it is empty.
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

        imageLoader.loadImage(guardPopup.getGuard_info().getAvatar_url(), guardAvatar);
        imageLoader.loadImage(guardPopup.getGuard_info().getOther_avatar_url(), avatar);
        imageLoader.loadImageCached(guardPopup.getGuard_info().getTitle_url(), goldMedal);
        // A null or empty title hides the name line instead of leaving blank text.
        if (!TextUtils.isEmpty(guardPopup.getGuard_info().getTitle())) {
            nameView.setHtmlText(guardPopup.getGuard_info().getTitle());
        } else {
            nameView.setVisibility(View.GONE);
        }
        contentView.setHtmlText(guardPopup.getGuard_info().getDescription());
        // Button entry 0 drives confirm and entry 1 drives cancel, so the list needs at least two
        // entries.
        confirmButton.setText(guardPopup.getGuard_info().getButtons().get(0).getContent());
        cancelButton.setText(guardPopup.getGuard_info().getButtons().get(1).getContent());
        confirmButton.setTag(guardPopup.getGuard_info().getButtons().get(0).getClient_url());
        cancelButton.setTag(guardPopup.getGuard_info().getButtons().get(1).getClient_url());
    }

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
