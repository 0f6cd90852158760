/*
 * Contract the sign-in presenter calls to show the loaded sign-in list and the loaded user.
 */
package app.signin;

import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface SignInView extends BaseView {
    void showSignInList(SignInListP p);
    
    void showUserInfo(User user);
}
