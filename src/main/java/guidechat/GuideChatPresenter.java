package guidechat;

import com.app.model.protocol.bean.User;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Supplies the guide of the chat list with the signed-in user (whose avatar the sample reply
 * shows).
 */
public class GuideChatPresenter extends DataPresenter {

    public GuideView view;

    public GuideChatPresenter(GuideView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        // The signed-in user from DataPresenter; the guide takes the avatar for its sample reply
        // from it.
        return getCurrentUser();
    }
}
