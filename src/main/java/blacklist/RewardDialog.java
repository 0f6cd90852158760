package blacklist;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The black list's presenter (the page names it RewardDialog): pages through the users the current
 * user has blocked (/api/blacks) and unblocks one.
 */
public class RewardDialog extends DataPresenter {

    public BlackListView view;
    public UserApi userApi;
    public UserListP listPage;
    public List<User> users;

    /**
     * A null user list on listPage marks a reload, so the old rows are dropped first.
     */
    public RequestDataCallback<UserListP> callback = new RequestDataCallback<UserListP>() {
        @Override
        public void dataCallback(UserListP userListP) {
            // The loading state ends for every answer, failures included.
            view.requestDataFinish();
            if (checkCallbackData(userListP, true)) {
                if (userListP.getError() == 0) {
                    // The old page is checked before it is replaced. Null users there means
                    // loadFirstPage asked for a reload.
                    if (listPage.getUsers() == null) {
                        users.clear();
                    }
                    // The answer becomes the page the next fetch continues from.
                    listPage = userListP;
                    if (userListP.getUsers() != null) {
                        users.addAll(userListP.getUsers());
                    }
                    view.showEmptyView(users.isEmpty());
                } else {
                    view.showToast(userListP.getError_reason());
                }
            }
        }
    };

    public RewardDialog(BlackListView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        listPage = new UserListP();
        users = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadFirstPage() {
        // Marks a reload. The old rows stay until the first page arrives.
        listPage.setUsers(null);
        userApi.fetchUserListNext(listPage, callback);
    }

    public void loadNextPage() {
        // On the last page nothing is asked; only the loading state ends.
        if (listPage.isLastPaged()) {
            view.requestDataFinish();
        } else {
            userApi.fetchUserListNext(listPage, callback);
        }
    }

    public UserListP getListPage() {
        return listPage;
    }

    public List<User> getUsers() {
        return users;
    }

    public User getUser(int position) {
        // Null for any position outside the list, including -1.
        if (position < 0 || position >= users.size()) {
            return null;
        }
        return users.get(position);
    }

    /**
     * Takes the user off the black list; the row goes once the server agrees.
     */
    public void unblack(final User user) {
        // requestByCount is the unblock call; SettingPresenter uses it the same way.
        userApi.requestByCount(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, true)) {
                    if (protocol.getError() == 0) {
                        user.setBlacking(false);
                        // List.remove matches by User.equals.
                        users.remove(user);
                        view.showEmptyView(users.isEmpty());
                    } else {
                        view.showToast(protocol.getError_reason());
                    }
                }
            }
        });
    }
}
