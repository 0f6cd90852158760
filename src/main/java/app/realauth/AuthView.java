/*
 * Callbacks that AuthPresenter uses to deliver the verification result and to close the screen.
 */
package app.realauth;

import com.app.model.protocol.bean.RealPersonAuth;

import app.view2.BaseView;

public interface AuthView extends BaseView {

    void onAuthResult(RealPersonAuth response);

    void finish();

}
