package members;

import com.app.model.protocol.bean.User;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Supplies the group members page with the signed-in user (whose sex picks the default tab).
 */
public class MembersPresenter extends DataPresenter {

    public MembersView view;

    public MembersPresenter(MembersView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * The signed-in user as the base presenter holds it; its sex picks the default tab.
     */
    public User getUser() {
        return getCurrentUser();
    }
}
