/*
 * Relays a boolean switch state to a NoticeView; setVisible calls setSwitchState directly, with no
 * request and no stored state.
 */
package app.presenter2;

import app.view2.BaseView;
import app.view2.NoticeView;

public class SwitchPresenter extends DataPresenter {

    public NoticeView view;

    public SwitchPresenter(NoticeView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void setVisible(boolean enable) {
        view.setSwitchState(enable);
    }
}
