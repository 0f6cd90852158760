/*
 * Loads the recent-contact user list page by page through UserListApi.fetchUserListRecent and
 * collects the users in `users`, which the adapter reads directly. `userList` holds the latest
 * page response and is also sent as the request state for the next fetch. refresh sets its users
 * to null to mark a fresh start, which tells the shared callback to clear the collected list. The
 * callback always ends progress first, then either appends the page and reports emptiness to the
 * view, or shows the error reason.
 */
package app.friend;

import app.api.AppApi;
import app.api.UserListApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

public class FriendPresenter extends DataPresenter{

    public FriendView view;
    public UserListP userList;
    public List<User> users;
    public UserListApi repository;

    public FriendPresenter(FriendView view) {
        this.view = view;
        this.users = new ArrayList<>();
        this.userList = new UserListP();
        this.repository = AppApi.getUserListApi();
        AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void refresh() {
        // A null user list is the marker the callback uses to clear old results and to skip its
        // duplicate-page check.
        userList.setUsers(null);
        view.showProgress();
        repository.fetchUserListRecent(userList, userListCallback );
    }

    public void loadMore() {
        view.showProgress();
        // Once the last page has been received, load-more only ends the loading state and sends no
        // request.
        if (this.userList.isLastPaged()) {
            view.requestDataFinish();
            return;
        }
        repository.fetchUserListRecent( userList , userListCallback);
    }
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>( false, true,this){
        @Override
        public void dataCallback(UserListP p) {
            viewOf(FriendPresenter.this).requestDataFinish();
            if (checkCallbackData(p, true)) {
                if (p.getError() == 0) {
                    // This branch is taken only after refresh, because a stored page response with
                    // users is never given a null list here.
                    if (userListOf(FriendPresenter.this).getUsers() == null) {
                        users.clear();
                    }

                    // Drops a response whose page number matches the stored one. If two load-more
                    // requests both go out from page-1 state, the first reply stores page 2 and
                    // the second page-2 reply is ignored, so no users are duplicated.
                    if (userListOf(FriendPresenter.this).getUsers() != null
                            && userListOf(FriendPresenter.this).getCurrent_page() == p.getCurrent_page()) {
                        return ;
                    }
                    // The response becomes the request state for the next loadMore, including its
                    // last-page flag.
                    userList = p;
                    if ( p.getUsers() != null ) {
                        users.addAll(p.getUsers());
                    }
                    viewOf(FriendPresenter.this).setEmptyVisible(usersOf(FriendPresenter.this).isEmpty());
                } else {
                    viewOf(FriendPresenter.this).showToast(p.getError_reason());
                }
            }
        }
    };

    public User getUser(int position) {
        // Out-of-range positions, including -1, give null rather than throwing.
        return users != null && position >= 0 && position < users.size() ? users.get(position) : null;
    }

    public List<User> getUsers7() {
        return users;
    }


    public String getLastContent(int userId) {
        // The key joins "lastContent", the chat partner's id and the current user's id with no
        // separator, so ids 12 and 345 give "lastContent12345".
        String text = SPManager.getInstance().getString("lastContent" + userId + getCurrentUser().getId());
        return text;
    }

    public static FriendView viewOf(FriendPresenter presenter) {
        return presenter.view;
    }

    public static List usersOf(FriendPresenter presenter) {
        return presenter.users;
    }

    public static UserListP userListOf(FriendPresenter presenter) {
        return presenter.userList;
    }

    public UserListP getUserList() {
        return userList;
    }

    public static UserListP assignUserList(FriendPresenter presenter, UserListP userList) {
        return presenter.userList = userList;
    }
}
