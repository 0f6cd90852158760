package app.presenter2;

import app.api2.BaseUrlRouter;
import app.view2.BaseView;
import app.view2.GroupChatView;

/**
 * Presenter of the group invitation: its group controller opens the group chats.
 */
public class ListPresenter extends DataPresenter {

    public GroupChatView view;

    public ListPresenter(GroupChatView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public BaseUrlRouter getGroupController() {
        return getCache();
    }
}
