/*
 * View contract with two display callbacks, one taking a FeedRewardP and one taking a
 * FeedsGiftPopupP.
 */
package app.view3;

import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.FeedsGiftPopupP;

import app.view2.BaseView;

public interface FeedRewardView extends BaseView {
    void showFeedReward(FeedRewardP p);
    void showGiftPopup(FeedsGiftPopupP giftPopupP);
}
