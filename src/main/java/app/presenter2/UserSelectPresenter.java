/*
 * Keeps the users offered for an interaction and submits the selected ids through the user API.
 * setInterAction must be called before setUsers or submit, since both read interAction. submit
 * joins the selected ids with commas. It calls fetchUserByKey for an again-video interaction and
 * fetchUser otherwise, and both send replies to the shared userCallback.
 */
package app.presenter2;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.ActionListView;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.User;

import java.util.List;

public class UserSelectPresenter extends DataPresenter {

    public UserApi service;
    public ActionListView view;
    public List<User> users;
    public InterAction interAction;

    public UserSelectPresenter(ActionListView view) {
        this.view = view;
        service = AppApi.getUserApi();
    }

    public void setUsers(List<User> list) {
        //再来一局
        if (list != null && list.size() > 0) {
            // For an again-video interaction with a male current user, only the first user is
            // preselected; otherwise every user starts selected.
            if (interAction.isAgainVideo() && getCurrentUser().isMan()) {
                list.get(0).setSelect(true);
                users = list;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(true);
                }// end for
            }// end else
        }
        users = list;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public InterAction getInterAction() {
        return interAction;
    }

    public void setInterAction(InterAction interAction) {
        this.interAction = interAction;
    }

    public User getUser9(int index) {
        // With 3 users, index 2 returns the third user and index 3 returns null.
        if (null != users && users.size() - 1 >= index) {
            return users.get(index);
        }
        return null;
    }

    public List<User> getUsers() {
        return users;
    }

    public void submit() {
        if (users == null || users.size() == 0) {return;}

        String ids = "";
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isSelect()) {
                // Example: selected ids 4 and 9 build "4,9,", and the trailing comma is cut below
                // to give "4,9".
                ids = ids + users.get(i).getId() + ",";
            }
        }//end for

        // If no user is selected, ids stays empty and a prompt is shown instead of a request.
        if (TextUtils.isEmpty(ids)) {
            view.showToast("请选择用户");
            return;
        }
        ids = ids.substring(0, ids.length() - 1);

        //再来一局
        if (interAction.isAgainVideo()) {
            service.fetchUserByKey(ids, userCallback);
        } else {
            service.fetchUser(ids, userCallback);
        }
    }//end submit

    /**
     * Shared by both submit paths. error_reason is shown after any passing reply, including a
     * successful one.
     */
    public RequestDataCallback<User> userCallback = new RequestDataCallback<User>() {
        @Override
        public void dataCallback(User user) {
            if (checkCallbackData(user, true)) {
                if (user.isErrorNone()) {
                    view.onSubmitSuccess();
                }// end if
                view.showToast(user.getError_reason());
            }// end if
        }// end dataCallback
    };//end userCallback
}//end UserSelectPresenter
