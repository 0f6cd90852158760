/*
 * Runs phone login in two steps for LoginView. requestSmsCode fetches a verification token and
 * stores it, and login then sends the phone, key, code and that token to register the user.
 * Outside debug mode, login will not proceed until a token has been received. Results go back
 * through the view's toasts, progress and callbacks.
 */
package login;

import app.api.AppApi;
import app.api.UserApi;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.User;
import com.pelsaro.login.R;

import app.presenter2.DataPresenter;

import app.view2.BaseView;

public class LoginPresenter extends DataPresenter {

    public LoginView view;
    public UserApi api;
    /**
     * Set only by a successful requestSmsCode, and replaced by each later success.
     */
    public SmsToken smsToken;

    public LoginPresenter(LoginView view) {
        this.view = view;
        if (api == null) {
            api = AppApi.getUserApi();
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void login(String phone, String key, String code) {
        // 是否打开调试模式
        if (!RuntimeData.getInstance().getAppConfig().getDebug()) {
            // Outside debug mode, a missing token stops login with a prompt to send the code
            // first.
            if (smsToken == null) {
                view.showToast(R.string.please_send_verification_code);
                return;
            }
        }
        view.showProgress(R.string.logining, false, true);
        // With no token, which debug mode allows, an empty string is sent in its place.
        api.registerUser(phone, key, smsToken == null ? "" : smsToken.getSms_token(),
                "86", code, new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User user) {
                        // Loading state ends before the result is checked, so it clears on every
                        // outcome.
                        view.requestDataFinish();
                        if (checkCallbackData(user, true)) {
                            if (user.isErrorNone()) {
                                // 登录成功
                                view.onLoginSuccess(user);
                            } else {
                                // 登录失败
                                view.showToast(user.getError_reason());
                            }
                        } else {
                            view.showToast(R.string.login_fail);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void requestSmsCode(String phone) {
        api.fetchSmsToken("login", phone, "86", new RequestDataCallback<SmsToken>() {
            @Override
            public void dataCallback(SmsToken smsToken) {
                if (checkCallbackData(smsToken, true)) {
                    // The server's reason text is shown whether the request succeeded or not.
                    view.showToast(smsToken.getError_reason());
                    if (smsToken.getError() == 0) {
                        // Only error 0 stores the token that login needs.
                        LoginPresenter.this.smsToken = smsToken;
                        view.onTokenReceived();
                    } else {
                        view.onTokenFailed();
                    }
                } else {
                    view.showToast(R.string.get_verification_code_fail);
                    view.onTokenFailed();
                }
            }
        });
    }
}
