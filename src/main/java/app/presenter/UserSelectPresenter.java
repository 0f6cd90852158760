/*
 * Holds the users the view lists, marks them all selected when added, and sends one batch ring
 * request to those still selected.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.BatchRing;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;
import view.TodayFateView;

public class UserSelectPresenter extends DataPresenter {
    public TodayFateView view;
    public List<User> users;

    public UserSelectPresenter(TodayFateView view) {
        this.view = view;
        users = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser(int position) {
        return users.get(position);
    }

    public List<User> getUsers() {
        return users;
    }

    public void addUsers(List<User> items) {
        // Each call marks every user in the list selected, including ones added earlier and since
        // deselected.
        if (items != null && items.size() > 0) {
            users.addAll(items);
            for(int i=0;i<users.size();i++){
                users.get(i).setSelect(true);
            }
        }
    }

    public void sendBatchRing(String batch_ring_id) {
        String user_ids = "";
        // Selected ids are joined with commas and the trailing comma is cut off, e.g. ids 12 and
        // 34 give "12,34".
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isSelect()) {
                user_ids += users.get(i).getId() + ",";
            }
        }
        // With nobody selected the view just closes and no request is sent.
        if (TextUtils.isEmpty(user_ids)) {
            view.close();
            return;
        }
        user_ids = user_ids.substring(0, user_ids.length() - 1);
        AppApi.getUserApi().fetchBatchRing(user_ids, "", batch_ring_id, "", new RequestDataCallback<BatchRing>() {
            @Override
            public void dataCallback(int dataId, BatchRing data) {
                if (checkCallbackData(data, true)) {
                    // The server's message is shown for any reply that passes checkCallbackData;
                    // the view closes only on success.
                    view.showToast(data.getError_reason());
                    if (data.isSuccess()) {
                        view.close();
                    }
                }
            }
        });

    }

}
