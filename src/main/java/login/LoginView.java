/*
 * View contract adding verification-code results and login success to BaseView.
 */
package login;

import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface LoginView extends BaseView {

    void onTokenReceived();

    void onTokenFailed();

    void onLoginSuccess(User user);
}
