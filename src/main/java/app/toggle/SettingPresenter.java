/*
 * Sends one on/off setting to the server and reports the outcome to a SettingView. toggleSetting
 * builds a one-entry parameter table and posts it through UserApi.createUser. The asynchronous
 * callback then calls either onToggleSucceeded or onToggleFailed.
 */
package app.toggle;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

public class SettingPresenter extends DataPresenter {
    /**
     * This table is reused across calls: it is created on the first toggle and cleared on later
     * ones, so it holds only the latest key.
     */
    public Hashtable<String, String> params;
    public SettingView view;
    public UserApi userApi;

    public SettingPresenter(SettingView view) {
        this.view = view;
        this.userApi = AppApi.getUserApi();
    }

    /**
     * A static accessor the anonymous callback uses to reach the view.
     */
    public static SettingView viewOf(SettingPresenter presenter) {
        return presenter.view;
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

    public void toggleSetting(final String key, final boolean enabled) {
        if (this.params == null) {
            this.params = new Hashtable<>();
        } else {
            this.params.clear();
        }
        // Encodes the flag as "1" for true and "0" for false.
        this.params.put(key, enabled ? "1" : "0");
        this.userApi.createUser(this.params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // A failed check goes straight to onToggleFailed. A passing check first toasts any
                // non-empty error_reason, even when the call succeeded, and then picks the view
                // callback from isSuccess.
                if (SettingPresenter.this.checkCallbackData(user, true)) {
                    if (!TextUtils.isEmpty(user.getError_reason())) {
                        SettingPresenter.viewOf(SettingPresenter.this).showToast(user.getError_reason());
                    }
                    if (user.isSuccess()) {
                        SettingPresenter.viewOf(SettingPresenter.this).onToggleSucceeded(key, enabled);
                    } else {
                        SettingPresenter.viewOf(SettingPresenter.this).onToggleFailed(key, enabled);
                    }
                } else {
                    SettingPresenter.viewOf(SettingPresenter.this).onToggleFailed(key, enabled);
                }
            }
        });
    }
}
