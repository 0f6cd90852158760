/*
 * Fetches a user's guardian lists and flattens them into one row list for the guardian screen. A
 * successful response replaces the kept response and rebuilds the rows. The rows are a title row
 * followed by the current guardians, then a title row followed by the lost guardians, with any
 * empty section skipped. The view is then told to refresh. Failed or error responses leave both
 * the rows and the view untouched.
 */
package guardian;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class GuardianPresenter extends DataPresenter {
    public GuardianView view;
    public UserApi api;
    public UserListP userList;
    public List<User> guardians;

    public GuardianPresenter(GuardianView view) {
        this.view = view;
        api = AppApi.getUserApi();
        userList = new UserListP();
        guardians = new ArrayList<>();
    }

    public static GuardianView viewOf(GuardianPresenter presenter) {
        return presenter.view;
    }

    /**
     * Replaces the presenter's kept response and returns the one passed in.
     */
    public static UserListP assignUserList(GuardianPresenter presenter, UserListP userList) {
        presenter.userList = userList;
        return userList;
    }

    public static List guardiansOf(GuardianPresenter presenter) {
        return presenter.guardians;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<User> getGuardians() {
        return guardians;
    }

    public void loadGuardians(String userId) {
        api.fetchUserListByKey(userId, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP ref) {
                if (checkCallbackData(ref, true) && ref.isErrorNone()) {
                    userList = ref;
                } else {
                    return;
                }

                // Each load rebuilds the rows, so rows of an earlier load never stay shown.
                guardians.clear();
                // Each section starts with a title row marked by id -100
                if (!ref.getCurrent_guard_list().isEmpty()) {
                    User user = new User();
                    user.setNickname(ref.getCurrent_guard_list_text());
                    // -100 is the id that GuardianAdapter tests to pick the title layout.
                    user.setId(-100);
                    // Only this title gets the tag, which the adapter turns into its checked
                    // state.
                    user.setTag("alreadyGuardian");
                    guardians.add(user);
                    // For example, two current guardians and no lost ones leave [title, guardian,
                    // guardian], which is three rows.
                    guardians.addAll(ref.getCurrent_guard_list());
                }

                if (!ref.getLost_guard_list().isEmpty()) {
                    User user = new User();
                    user.setNickname(ref.getLost_guard_list_text());
                    user.setId(-100);
                    guardians.add(user);
                    guardians.addAll(ref.getLost_guard_list());
                }

                // Refreshes even if both sections were empty, which leaves the list empty.
                view.refreshList();
            }
        });
    }

    public UserListP getUserList() {
        return userList;
    }
}
