/*
 * Loads pages of users into a single list that the adapter reads, and sends jallalix and batch
 * ring requests for those users, reporting results to GoldenJallalixView. loadUserList and
 * loadMore both pass userListP to syncUserList as paging state and receive the page through the
 * same userListCallback. That callback clears the list or appends to it, depending on whether the
 * paging state held users when the response arrived.
 */
package app.jallalix;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.BatchRing;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.DataPresenter;

import app.view2.BaseView;

public class GoldenJallalixPresenter extends DataPresenter {

    public GoldenJallalixView view;
    public UserApi api;
    /**
     * Created once and changed in place; the adapter reads it by position, so it is cleared and
     * refilled rather than replaced.
     */
    public List<User> users;

    /**
     * Paging state holding the last page received, which is sent back with the next request.
     */
    public UserListP userListP;

    public GoldenJallalixPresenter(GoldenJallalixView view) {
        this.view = view;
        api = AppApi.getUserApi();
        users = new ArrayList<>();
        userListP = new UserListP();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void loadUserList() {
        // Clearing users marks the request as a first page, and the callback then clears the old
        // list.
        userListP.setUsers(null);
        api.syncUserList(userListP, userListCallback);
    }

    public List<User> getUsers() {
        return users;
    }

    public User getUser(int position) {
        // A position outside the range 0 to size minus 1 throws IndexOutOfBoundsException rather
        // than returning null.
        return users.get(position);
    }

    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>() {

        @Override
        public void dataCallback(UserListP p) {
            // Finish is reported before the check, so the view learns that the request ended even
            // when the data is rejected.
            view.requestDataFinish();
            if (!checkCallbackData(p, true)) {
                return;
            }
            if (p.getError() == 0) {
                // The list is cleared only for a first page (users cleared by loadUserList); later
                // pages append.
                if (userListP.getUsers() == null) {
                    users.clear();
                }
                // The received page becomes the paging state, so the next loadMore asks for the
                // page after it.
                userListP = p;
                if (p.getUsers() != null) {
                    users.addAll(p.getUsers());
                }
                // The empty flag describes the whole accumulated list, not only this page.
                view.showUserList(users.isEmpty(), p);
            } else {
                view.showToast(p.getError_reason());
            }
        }
    };

    /**
     * 想搭讪用户
     */
    public void requestJallalix(final int position) {

        User user = getUser(position);
        if (user == null) {
            return;
        }

        api.fetchGiftJallalixByCount("golden", user.getId(), new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }
                // On success the row is reported and, if a gift record came back, its image and
                // SVGA are played as a ring.
                if (p.isSuccess()) {
                    view.showJallalixSuccess(true, position);

                    if (p.getGift_history() != null) {
                        Ring ring = new Ring();
                        ring.setImage_url(p.getGift_history().getImage_url());
                        ring.setSvga_url(p.getGift_history().getSvga_url());
                        getCache().playRing(ring, false);
                    }
                }
                // The error reason is shown as a toast for both success and failure.
                view.showToast(p.getError_reason());
            }
        });
    }

    public void loadMore() {
        view.showProgress();
        // At the last page no request is sent, and requestDataFinish alone ends the progress
        // started above.
        if (userListP.isLastPaged()) {
            view.requestDataFinish();
        } else {
            api.syncUserList(userListP, userListCallback);
        }
    }

    public void requestBatchRing() {
        // comma-separated ids of all listed users
        String ids = "";
        // For users with ids 7 and 9 this builds "7,9,", and the trailing comma is cut below to
        // give "7,9".
        if (users.size() > 0) {
            for (int i = 0; i < users.size(); ++i) {
                ids += users.get(i).getId() + ",";
            }
        }
        // With an empty list the string stays empty and no request is sent.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
            api.fetchBatchRing(ids, "golden", "", "", new RequestDataCallback<BatchRing>() {
                @Override
                public void dataCallback(BatchRing p) {
                    if (!checkCallbackData(p, true)) {
                        return;
                    }
                    if (p.isErrorNone()) {

                        view.showBatchRing(p);
                    }
                    getCache().showToast(p.getError_reason());
                }
            });
        }
    }

    public UserListP getUserListP() {
        return userListP;
    }
}
