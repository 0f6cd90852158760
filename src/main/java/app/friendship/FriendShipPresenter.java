/*
 * Presenter with no data of its own; it only holds the view that getView returns to the base
 * presenter.
 */
package app.friendship;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

public class FriendShipPresenter extends DataPresenter {

    public FriendShipView view;

    public FriendShipPresenter(FriendShipView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

}
