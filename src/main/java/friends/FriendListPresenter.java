/*
 * Holds the friend list for FriendListView: a list of users accumulated across pages, and the last
 * page object received, both read by the fragment and the adapter. refresh and loadMore request
 * through the user-list API, passing the stored page object and the shared userListCallback. The
 * callback clears the list when the stored page has no users, a state that refresh sets up. It
 * drops a response for the page already held; otherwise it stores the new page, appends its users
 * and asks the view to show them.
 */
package friends;

import android.os.Handler;

import app.api.AppApi;
import app.api.UserListApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

import app.presenter2.DataPresenter;

public class FriendListPresenter extends DataPresenter {
    public FriendListView view;
    public UserListApi dataSource;
    /**
     * Rows accumulated across pages; the adapter reads this same instance.
     */
    public List<User> users;
    /**
     * Last page received, also passed as the request argument; null users on it mark a pending
     * refresh.
     */
    public UserListP userListP;

    public FriendListPresenter(FriendListView view) {
        this.view = view;
        users = new ArrayList<>();
        userListP = new UserListP();
        dataSource = AppApi.getUserListApi();
        AppApi.getUserApi();
    }

    public List<User> getUserList() {
        return users;
    }

    public User getUser(int position) {
        if (users != null && position >= 0 && position < users.size())
            return users.get(position);
        return null;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void refresh() {
        // Makes the callback clear the list instead of appending.
        userListP.setUsers(null);
        view.showProgress();
        dataSource.fetchUserListFriends(userListP, userListCallback);
    }

    public void finishRefreshDelayed() { //延时停止刷新
        // Posts requestDataFinish after 200 ms on a Handler tied to the calling thread's Looper.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void loadMore() {
        // Once the stored page is the last one, no request is made and the loading state just ends
        // after the delay.
        if (userListP.isLastPaged()) {
            finishRefreshDelayed();
            return;
        }
        dataSource.fetchUserListFriends(userListP, userListCallback);
    }

    public String getLastContent(int userId) {
        // The key joins the prefix, the chat user's id and the current user's id with no
        // separator, e.g. ids 12 and 345 give lastContent12345.
        return SPManager.getInstance().getString("lastContent" + userId + getCurrentUser().getId());
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP userListP) {
            // Progress and loading state end before any check, so they clear on errors too.
            view.hideProgress();
            view.requestDataFinish();
            if (checkCallbackData(userListP, true)) {
                if (userListP.getError() == 0) {
                    // The parameter shadows the field; the qualified name is the stored page, and
                    // null users on it mean a refresh.
                    if (FriendListPresenter.this.userListP.getUsers() == null)
                        users.clear();
                    // With page 2 held, a response reporting page 2 is ignored, while one
                    // reporting page 3 is stored and appended.
                    if (FriendListPresenter.this.userListP.getUsers() != null &&
                            FriendListPresenter.this.userListP.getCurrent_page() == userListP.getCurrent_page()) {
                        return;
                    }
                    FriendListPresenter.this.userListP = userListP;
                    if (userListP.getUsers() != null)
                        users.addAll(userListP.getUsers());
                    view.showUserList(userListP);
                } else {
                    // The server's reason is shown, and the stored page and list stay unchanged.
                    view.showToast(userListP.getError_reason());
                }
            }
        }
    };

    public UserListP getUserListPage() {
        return userListP;
    }
}
