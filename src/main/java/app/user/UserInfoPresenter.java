/*
 * Sends a one-field user update to the user API, then shows either the returned user or the error
 * reason, and ends the view's loading state. Separately, it reports whether the sign-in agreement
 * check is still required, from whether the privacy policy dialog has been shown.
 */
package app.user;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import app.presenter2.DataPresenter;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public class UserInfoPresenter extends DataPresenter {

    public UserInfoView view;
    public UserApi userService;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
        userService = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void updateUser(String key, String value, String userId) {
        // With an empty key or value, no request is made and requestDataFinish is not called.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // updateUserBy takes the value first, then the key, the reverse of this method's
            // parameters.
            userService.updateUserBy(value, key, userId, new RequestDataCallback<User>() {
                @Override
                public void dataCallback(User user) {
                    if (checkCallbackData(user, false)) {
                        if (user.isSuccess())
                            view.showUser(user);
                        else
                            view.showToast(user.getError_reason());
                    }
                    // Runs for any response, including one that fails the check.
                    view.requestDataFinish();
                }

            });
        }
    }

    /**
     * The sign-in agreement must be ticked on the sign-in screen until the privacy policy has been
     * accepted.
     */
    public boolean needAgreementCheck() {
        return !RuntimeData.getInstance().hasShownPrivacyPolicyDialog();
    }
}
