/*
 * Adapts a PresenterView to DataPresenter; getView returns the view passed in at construction.
 */
package presenter;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

public class PresenterHolder extends DataPresenter {
    public PresenterView presenter;

    public PresenterHolder(PresenterView view) {
        this.presenter = view;
    }

    @Override
    public BaseView getView() {
        return presenter;
    }
}
