package feesetting;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Audio, video and chat prices: asks the server for the choices of one kind ("audio_price",
 * "video_price" or "chat_price") and saves the one picked under that same key.
 */
public class FeeSettingPresenter extends DataPresenter {

    public FeeSettingView view;
    public UserApi userApi;
    /**
     * Reused by every save and cleared first, so a request carries one price only.
     */
    public Hashtable<String, String> params;

    public FeeSettingPresenter(FeeSettingView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        params = new Hashtable<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * The video price is not offered in the version shown for review, as the video call itself.
     */
    public boolean isVideoPriceHidden() {
        return isAuthVersion();
    }

    public void requestPriceOptions(final String type) {
        view.showProgress();
        userApi.fetchUserOptions(type, new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP userOptionP) {
                // Loading ends on every result, error responses included, before the result is
                // checked.
                view.requestDataFinish();
                if (checkCallbackData(userOptionP, true)) {
                    if (userOptionP.isErrorNone()) {
                        // type goes back so the view knows which of the three kinds the choices
                        // belong to.
                        view.showPriceOptions(type, userOptionP);
                    } else {
                        view.showToast(userOptionP.getError_reason());
                    }
                }
            }
        });
    }

    public void savePrice(final String type, UserOptionP.Price price) {
        // Only the key being set is sent.
        params.clear();
        // The key is the same type string the choices were fetched with; a price of 30 is sent as
        // "30".
        params.put(type, String.valueOf(price.getPrice()));
        // Saved through createUser with this one key; the callback gets the user back.
        userApi.createUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        view.onPriceSaved(type, user);
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }
}
