/*
 * Popup that shows a growth, charm or fortune level message built from an InterAction's
 * growth_level_popup. The constructor fills every view once from that popup and hides each
 * optional part whose string is empty. It stores the first button's client_url as the commit
 * button's tag. A shared click listener dismisses on close; on commit it dismisses and passes the
 * stored url to the UrlPresenter's showToast2.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.DialogPopup;
import com.app.model.protocol.bean.InterAction;
import com.app.svga.SVGAImageView;
import com.app.views.HtmlTextView;

import app.view2.AudioSpeedView;
import app.presenter2.ImageLoadPresenter;
import app.presenter2.UrlPresenter;
import app.ui2.SafeClickListener;

public class GrowthUpgradeDialog extends BaseActivityDialog implements AudioSpeedView {
    public SVGAImageView bgView;
    public HtmlTextView contentView;
    public AnsenTextView commitButton;
    public ImageLoadPresenter imageLoader;
    public UrlPresenter presenter;

    public GrowthUpgradeDialog(Context context, InterAction action) {
        this(context, R.style.base_dialog, action);
    }

    public ImageLoadPresenter getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return imageLoader;
    }

    /**
     * Lazy. It is first called from the base constructor, and the field has no initializer, so the
     * instance made there is kept.
     */
    @Override
    public UrlPresenter getPresenter() {
        if (presenter == null) {
            presenter = new UrlPresenter(this);
        }
        return presenter;
    }

    /**
     * Maps levels in tiers of ten to five backgrounds: 1–10 gives the first, 11–20 the second, up
     * to 41–50 the fifth, and above 50 falls back to the first. For example, level 23 yields
     * bg_charm_3.
     */
    public final int charmBgRes(int level) {
        if (level > 0 && level <= 10) {
            return R.mipmap.bg_charm_1;
        } else if (level <= 20) {
            return R.mipmap.bg_charm_2;
        } else if (level <= 30) {
            return R.mipmap.bg_charm_3;
        } else if (level <= 40) {
            return R.mipmap.bg_charm_4;
        } else if (level <= 50) {
            return R.mipmap.bg_charm_5;
        } else {
            return R.mipmap.bg_charm_1;
        }
    }

    /**
     * Uses the same tiers as charmBgRes with the fortune backgrounds; for example, level 45 yields
     * bg_fortune_5.
     */
    public final int fortuneBgRes(int level) {
        if (level > 0 && level <= 10) {
            return R.mipmap.bg_fortune_1;
        } else if (level <= 20) {
            return R.mipmap.bg_fortune_2;
        } else if (level <= 30) {
            return R.mipmap.bg_fortune_3;
        } else if (level <= 40) {
            return R.mipmap.bg_fortune_4;
        } else if (level <= 50) {
            return R.mipmap.bg_fortune_5;
        } else {
            return R.mipmap.bg_fortune_1;
        }
    }

    public GrowthUpgradeDialog(Context context, int theme, InterAction action) {
        super(context, theme);
        setContentView(R.layout.dialog_growth_upgrade);
        ImageLoadPresenter imageLoadPresenter = getImageLoader();
        setCanceledOnTouchOutside(false);
        // With no action or no popup the dialog dismisses itself and returns, leaving every view
        // unbound, including the close button.
        if (action == null) {
            dismiss();
            return;
        }
        DialogPopup growthLevelPopup = action.getGrowth_level_popup();
        if (growthLevelPopup == null) {
            dismiss();
            return;
        }
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        RelativeLayout fortuneLayout = (RelativeLayout)findViewById(R.id.rl_fortune);
        AppCompatImageView fortuneIcon = (AnsenImageView)findViewById(R.id.iv_fortune);
        TextView fortuneTextView = (TextView)findViewById(R.id.tv_fortune);
        // Growth hides the level badge. Charm and fortune show it with their own image and a fixed
        // label followed by the level number, so level 12 ends in 12. If none of the three flags
        // is set, the layout keeps its XML visibility.
        if (growthLevelPopup.isGrowth()) {
            setViewVisibility(fortuneLayout, View.GONE);
        } else if (growthLevelPopup.isCharm()) {
            setViewVisibility(fortuneLayout, View.VISIBLE);
            fortuneIcon.setImageResource(charmBgRes(growthLevelPopup.getLevel()));
            fortuneTextView.setText("魅力等级" + growthLevelPopup.getLevel());
        } else if (growthLevelPopup.isGorTune()) {
            setViewVisibility(fortuneLayout, View.VISIBLE);
            fortuneIcon.setImageResource(fortuneBgRes(growthLevelPopup.getLevel()));
            fortuneTextView.setText("财富等级" + growthLevelPopup.getLevel());
        }

        bgView = (SVGAImageView)findViewById(R.id.svga_bg);
        // Each optional part below is shown only when its string is non-empty. These getters must
        // not return null, since isEmpty is called on them directly.
        if (!growthLevelPopup.getIcon_background().isEmpty()) {
            bgView.setVisibility(View.VISIBLE);
            bgView.hw(growthLevelPopup.getIcon_background());
        } else {
            bgView.setVisibility(View.GONE);
        }
        if (!growthLevelPopup.getIcon().isEmpty()) {
            int avatarViewId = R.id.iv_avatar;
            setViewVisibility(findViewById(avatarViewId), View.VISIBLE);
            imageLoadPresenter.loadImageCached(growthLevelPopup.getIcon(), (ImageView)findViewById(avatarViewId));
        } else {
            setViewVisibility(findViewById(R.id.iv_avatar), View.GONE);
        }
        contentView = (HtmlTextView) findViewById(R.id.html_content);
        if (!growthLevelPopup.getContent().isEmpty()) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setHtmlText(growthLevelPopup.getContent());
        } else {
            contentView.setVisibility(View.GONE);
        }
        commitButton = (AnsenTextView)findViewById(R.id.tv_commit);
        // The button list must have at least one element. The commit button appears only when the
        // first button exists and both its url and text are non-empty; its tag then carries the
        // url for the click handler.
        if (growthLevelPopup.getButtons().get(0) == null || growthLevelPopup.getButtons().get(0).getClient_url().isEmpty() || growthLevelPopup.getButtons().get(0).getContent().isEmpty()) {
            commitButton.setVisibility(View.GONE);
        } else {
            commitButton.setVisibility(View.VISIBLE);
            commitButton.setTag(growthLevelPopup.getButtons().get(0).getClient_url());
            commitButton.setText(growthLevelPopup.getButtons().get(0).getContent());
        }
        commitButton.setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Commit dismisses first and then hands the tag url to the presenter. The tag is only
            // set when the button was made visible.
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_commit) {
                dismiss();
                getPresenter().showToast2((String) v.getTag());
            }
        }
    };
}
