/*
 * Presenter for a batch-follow screen. loadRecommendUsers fills the shared users list with
 * recommended users, all preselected, and passes the reply to the view. followSelected reads the
 * same list and sends the ids of every user still selected in one request. getUserList returns
 * that live list rather than a copy, so selection changes made through it are what followSelected
 * sends.
 */
package app.presenter;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.BatchFollowP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.view2.BaseView;
import app.presenter2.DataPresenter;
import app.view3.BatchFollowView;

public class BatchFollowPresenter extends DataPresenter {
    public BatchFollowView view;
    /**
     * The same list object stays in use for the presenter's lifetime; loads clear and refill it
     * instead of replacing it.
     */
    public List<User> users;

    public BatchFollowPresenter(BatchFollowView v) {
        this.view = v;
        users = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUserAt(int index) {
        return users.get(index);
    }

    public List<User> getUserList() {
        return users;
    }

    public void followSelected() {
        StringBuilder sb = new StringBuilder();
        // Each selected user's id is appended with a comma, so selected ids 5 and 8 give "5,8,".
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isSelect()) {
                sb.append(users.get(i).getId()).append(",");
            }
        }
        String ids = sb.toString();

        // With nothing selected the view is told the step is finished and no request is made.
        if (TextUtils.isEmpty(ids)) {
            view.onFollowFinished();
            return;
        }

        // Drops the trailing comma, turning "5,8," into "5,8"; the empty check above keeps the
        // index from going negative.
        ids = ids.substring(0, ids.length() - 1);
        AppApi.getUserApi().requestByName(ids, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                // The server's reason is shown whether or not the follow worked; only a successful
                // reply ends the step.
                if (checkCallbackData(object, true)) {
                    view.showToast(object.getError_reason());
                    if (object.isSuccess()) {
                        view.onFollowFinished();
                    }
                }
            }
        });
    }

    public void loadRecommendUsers() {
        AppApi.getUserApi().fetchBatchFollow(new RequestDataCallback<BatchFollowP>() {
            @Override
            public void dataCallback(BatchFollowP object) {
                super.dataCallback(object);
                // The list is cleared before the users are added, so a reload replaces entries
                // instead of duplicating them; a null object leaves the list untouched.
                if (object == null) {
                    return;
                }
                users.clear();
                users.addAll(object.getUsers());
                // Every recommended user starts selected, so calling followSelected without
                // changes follows them all.
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setSelect(true);
                }
                view.showRecommendUsers(object);
            }
        });
    }
}
