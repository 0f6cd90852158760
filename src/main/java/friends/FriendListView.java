/*
 * View contract that adds delivery of a loaded user-list page to BaseView.
 */
package friends;

import com.app.model.protocol.UserListP;

import app.view2.BaseView;

public interface FriendListView extends BaseView {

    void showUserList(UserListP userListP);
}
