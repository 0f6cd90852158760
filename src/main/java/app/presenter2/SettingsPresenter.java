package app.presenter2;

import app.view2.BaseView;
import app.view2.InterActionView;

/**
 * Presenter of an interaction prompt; the prompt's click URL goes through showToast2.
 */
public class SettingsPresenter extends DataPresenter {

    public InterActionView view;

    public SettingsPresenter(InterActionView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
