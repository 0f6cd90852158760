package app.presenter;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.GuardPopup;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;
import app.view3.GuardPresenterView;

/**
 * The guard dialogs: loads the guard popup of a user and follows the urls of its buttons.
 */
public class GuardPresenter extends DataPresenter {

    public GuardPresenterView view;

    public GuardPresenter(GuardPresenterView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void requestGuard(String userId) {
        AppApi.getUserApi().fetchGuardPopup(userId, new RequestDataCallback<GuardPopup>() {
            @Override
            public void dataCallback(GuardPopup popup) {
                if (checkCallbackData(popup, true)) {
                    if (popup.isErrorNone()) {
                        view.showGuardPopup(popup);
                    } else {
                        view.showToast(popup.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * A button's action (an app:// scheme or a page) goes through the router.
     */
    public void sendGuardAction(String url) {
        openUrl(url);
    }

    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            getCache().openUrl(url);
        }
    }
}
