/*
 * Shows the gift offered for rewarding one feed and, on confirm, sends the reward through
 * FeedGiftPresenter. The constructor requests the gift popup right away, and showGiftPopups fills
 * the title, content and gift image from it. showFeedReward closes the dialog and hands the result
 * to the optional listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.FeedsGiftPopupP;
import com.app.model.protocol.bean.FeedGift;
import com.bravatro.pelsaro.R;

import app.dialog2.BaseActivityDialog;
import app.presenter.FeedGiftPresenter;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.view.FeedGiftView;

/**
 * Gives a gift as a reward on a dynamic: shows the gift offered for it, and on confirm sends the
 * reward; the listener gets the dynamic as it stands after the reward.
 */
public class RewardDialog extends BaseActivityDialog implements FeedGiftView {

    /**
     * Told of a completed reward after the dialog has already been dismissed.
     */
    public interface RewardListener {
        void onRewarded(FeedRewardP feedRewardP);
    }

    /**
     * Set by getPresenter while the base constructor runs, so the constructor can already use it
     * in its last step.
     */
    private FeedGiftPresenter presenter;
    private final String feedId;
    private RewardListener rewardListener;
    private final ImageLoadPresenter imageLoader = new ImageLoadPresenter();
    private final TextView titleText;
    private final TextView contentText;
    private final ImageView giftImage;

    public RewardDialog(Context context, String feedId) {
        super(context, R.style.base_dialog);
        this.feedId = feedId;
        setContentView(R.layout.dialog_feed_reward);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        giftImage = findViewById(R.id.iv_gift);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts its own reward request for this feed.
                presenter.loadFeedReward(RewardDialog.this.feedId);
            }
        });
        // Issued last, after the three views have been found, so showGiftPopups has views to fill
        // whenever it is called.
        presenter.loadGiftPopups(feedId);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FeedGiftPresenter(this);
        }
        return presenter;
    }

    /**
     * May be left unset, and showFeedReward then only closes the dialog.
     */
    public void setRewardListener(RewardListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public void showGiftPopups(FeedsGiftPopupP popups) {
        FeedGift popup = popups.getPopup();
        // Without a popup, the title, content and image keep what the layout gives them.
        if (popup == null) {
            return;
        }
        titleText.setText(popup.getTitle());
        contentText.setText(popup.getContent());
        // The image is loaded only when the popup names a gift. Otherwise only the title and
        // content change.
        if (popup.getGift() != null) {
            imageLoader.loadImage(popup.getGift().getImage_url(), giftImage, -1);
        }
    }

    @Override
    public void showFeedReward(FeedRewardP reward) {
        dismiss();
        if (rewardListener != null) {
            rewardListener.onRewarded(reward);
        }
    }
}
