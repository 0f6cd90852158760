package friends;

import com.app.model.protocol.UserListP;

import mvp.BaseView;

/**
 * Screen that shows one fetched page of users.
 */
public interface FriendListView extends BaseView {

    void showUserList(UserListP userListP);
}
