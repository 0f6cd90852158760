/*
 * Presenter for the gift popup and reward tied to a feed id. loadGiftPopups and loadFeedReward
 * each make one request. On an error value of 0, the reply is kept in currentGiftPopup or
 * feedReward and handed to the view. Any other error shows the server's reason as a toast and
 * leaves the kept object as it was. The two loads share no state and can run in any order.
 */
package app.presenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.FeedsGiftPopupP;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.presenter2.DataPresenter;
import app.view.FeedGiftView;

public class FeedGiftPresenter extends DataPresenter {
    public FeedGiftView view;
    public List<FeedsGiftPopupP> giftPopups;
    public UserApi api;

    /**
     * Stays null until loadFeedReward receives an error-free reply.
     */
    public FeedRewardP feedReward;
    /**
     * Set to an empty instance in the constructor, so getCurrentGiftPopup is non-null even before
     * the first load.
     */
    public FeedsGiftPopupP currentGiftPopup;

    public FeedsGiftPopupP getCurrentGiftPopup() {
        return currentGiftPopup;
    }

    public FeedGiftPresenter(FeedGiftView v) {
        this.view = v;
        api = AppApi.getUserApi();
        giftPopups = new ArrayList<>();
        currentGiftPopup = new FeedsGiftPopupP();
        new FeedRewardP();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadGiftPopups(String id) {
        api.fetchFeedsPopup(id, new RequestDataCallback<FeedsGiftPopupP>() {
            @Override
            public void dataCallback(FeedsGiftPopupP object) {
                super.dataCallback(object);
                // Only replies that pass checkCallbackData reach the error check; any other reply
                // leads to nothing here.
                if (checkCallbackData(object, true)) {
                    if (object.getError() == 0) {
                        // giftPopups is emptied on each successful load, and the reply replaces
                        // currentGiftPopup instead of being added to that list.
                        giftPopups.clear();
                        currentGiftPopup = object;
                        view.showGiftPopups(object);
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }

    public void loadFeedReward(String id) {
        api.fetchFeedReward(id, new RequestDataCallback<FeedRewardP>() {
            @Override
            public void dataCallback(FeedRewardP object) {
                super.dataCallback(object);
                if (checkCallbackData(object, true)) {
                    if (object.getError() == 0) {
                        feedReward = object;
                        view.showFeedReward(object);
                    } else {
                        view.showToast(object.getError_reason());
                    }
                }
            }
        });
    }
}
