/*
 * Loads pages of visiting users for SeenAdapter and sends chat requests on the viewer's behalf.
 * Pages accumulate in users, and the last successful response is kept in userList, which is passed
 * back to the API as the paging state for the next fetch. Results and progress go to the SeenView.
 */
package seen;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

public class SeenPresenter extends DataPresenter {

    public SeenView view;
    /**
     * Rows from every page loaded so far, in arrival order.
     */
    public List<User> users;

    /**
     * Null before the first successful load and after a reload begins, so the fetch starts from
     * the first page.
     */
    public UserListP userList;
    public UserApi apiService;


    public SeenPresenter(SeenView seenView) {
        this.view = seenView;
        this.apiService = AppApi.getUserApi();
        users = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public UserListP getUserList() {
        return userList;
    }

    public List<User> getUserItems() {
        return users;
    }

    public void loadUsers(final boolean reload) {
        if (reload) {
            userList = null;
        }
        view.showProgress();
        apiService.fetchUserListByPage(userList, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(final UserListP user_list) {
                view.hideProgress();
                // Only a checked, error-free response updates state. On reload the old rows are
                // cleared only at this point, so they stay visible until new data arrives.
                if (checkCallbackData(user_list, true)) {
                    if (user_list.isErrorNone()) {
                        userList = user_list;
                        if (reload) {
                            users.clear();
                        }
                        users.addAll(user_list.getUsers());
                        view.setEmpty(users.isEmpty());
                    }
                }
            }
        });
    }

    public void loadMoreUsers() {
        // Needs a prior successful load; userList is null before one and nothing more is fetched.
        if (userList == null || userList.isLastPaged()) {
            view.requestDataFinish();
        } else {
            loadUsers(false);
        }
    }

    public void askChat(String userId, final int position) {
        apiService.requestByPhone(userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(final BaseProtocol protocol) {
                super.dataCallback(protocol);
                // The row is marked as asked and redrawn before the response is checked; a checked
                // response then shows its error_reason text as a toast.
                getUser(position).setChat_ask(1);
                view.notifyItemChanged(position);
                if (checkCallbackData(protocol, true)) {
                    view.showToast(protocol.getError_reason());
                }
            }

        });

    }


    public User getUser(int index) {
        // An empty list gives null, but an index out of range on a non-empty list still throws.
        if (users.isEmpty()) {
            return null;
        }
        return users.get(index);
    }

}
