/*
 * View contract adding one callback that receives a GuardPopup to BaseView.
 */
package app.view3;

import com.app.model.protocol.bean.GuardPopup;

import app.view2.BaseView;

public interface GuardPresenterView extends BaseView {
    void showGuardPopup(GuardPopup p);
}
