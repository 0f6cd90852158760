package app.view;

import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.FeedsGiftPopupP;

import app.view2.BaseView;

/**
 * Gifts on a dynamic: the gift popup and the reward given.
 */
public interface FeedGiftView extends BaseView {

    void showGiftPopups(FeedsGiftPopupP popups);

    void showFeedReward(FeedRewardP reward);
}
