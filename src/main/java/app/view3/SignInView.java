/*
 * View contract with two callbacks, one taking a SignInListP and one a single SignIn.
 */
package app.view3;

import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.SignIn;

import app.view2.BaseView;

public interface SignInView extends BaseView {
    void showSignInList(SignInListP p);
    void showSignIn(SignIn p);
}
