/*
 * Holds the nearby user list and drives its paging for a NearbyView. loadUsers clears userListP's
 * users to mark a fresh query, then fetches online users or users by name depending on whether
 * keyword is empty, passing userListP as paging state. loadMore does the same without clearing, or
 * only ends loading after 200 ms once the last page is reached. listCallback merges each response
 * into the accumulated users list, adds a profile-completion entry to an incomplete first page,
 * keeps the response as the new paging state and reports tabs and emptiness to the view.
 */
package app.nearby;

import android.os.Handler;
import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.api.UserListApi;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class NearbyPresenter extends DataPresenter {

    public NearbyView view;

    /**
     * Accumulates all loaded pages; cleared only when userListP holds no users, the state that
     * loadUsers sets up.
     */
    public List<User> users;
    public UserApi chatApi;

    /**
     * The latest response, passed to each fetch as paging state; it starts empty.
     */
    public UserListP userListP;
    /**
     * Empty means the online list; otherwise the name search is used.
     */
    public String keyword = "";

    public UserListApi userApi;

    public NearbyPresenter(NearbyView view) {
        this.view = view;
        users = new ArrayList<>();
        userListP = new UserListP();
        userApi = AppApi.getUserListApi();
        chatApi = AppApi.getUserApi();

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Returns null rather than throwing when out of range; for example, index 5 in a 5-element
     * list gives null, and callers return early.
     */
    public User getUser(int index) {
        if (users == null || index < 0 || index >= users.size()) {
            return null;
        }
        return users.get(index);
    }

    @Override
    public BaseView getView() {
        return view;
    }


    public void loadUsers() {
        // Null users marks a fresh load, so the callback clears the list and accepts the page
        // whatever its number.
        userListP.setUsers(null);
        view.showProgress();
        if (TextUtils.isEmpty(keyword)) {
            userApi.fetchUserListOnline(userListP, listCallback);
        } else {
            userApi.fetchUserListByName(keyword, userListP, listCallback);
        }

    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; the view's finish runs 200 ms later.
     */
    public void finishLoadingDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestDataFinish();
            }
        }, 200);
    }

    public void sendJallaLix(final int position) {
        User user = getUser(position);
        if (user == null) {
            return;
        }
        // The request is sent with the tag "near" and the user's id.
        chatApi.fetchGiftJallalixByCount("near", user.getId(),
                new RequestDataCallback<GiftJallalix>() {
                    @Override
                    public void dataCallback(GiftJallalix jallalix) {
                        if (checkCallbackData(jallalix, true)) {
                            if (jallalix.isSuccess()) {
                                // On success the view animates the row; if a gift history is
                                // present, its image and SVGA URLs are copied into a Ring and
                                // shown through the cache.
                                view.playJallaLixAnimation(true, position);
                                if (jallalix.getGift_history() != null) {
                                    Ring ring = new Ring();
                                    ring.setImage_url(jallalix.getGift_history().getImage_url());
                                    ring.setSvga_url(jallalix.getGift_history().getSvga_url());
                                    getCache().showRing(ring, false);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 打招呼
     */
    public void sendGreeting(final int position) {
        User user = getUser(position);
        if (user == null) {
            return;
        }
        // The user id is sent as a string.
        chatApi.requestByPhone("" + user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                super.dataCallback(data);
                if (data != null) {
                    // The row is marked as soon as any non-null response arrives, before
                    // checkCallbackData is consulted.
                    view.markItemSelected(position);
                    if (checkCallbackData(data,true)) {
                        // When checkCallbackData passes, the response's error_reason text is shown
                        // as a toast.
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    public void loadMore() {
        view.showProgress();
        // At the last page no request is made; only the delayed finish runs.
        if (userListP.isLastPaged()) {
            finishLoadingDelayed();
        } else if (TextUtils.isEmpty(keyword)) {
            userApi.fetchUserListOnline(userListP, listCallback);
        } else {
            userApi.fetchUserListByName(keyword, userListP, listCallback);
        }

    }

    /**
     * Merges a response like listCallback, but without comparing page numbers, and puts the
     * completion entry at index 0 because the condition already requires a non-empty list.
     */
    public void onDataReceived(UserListP userListP) {
        if (userListP == null) {
            return;
        }
        // Recording the expiry lets the fragment's isExpired check trigger a later reload.
        setExpiredAt(userListP.getExpired_at());

        if (null == this.userListP.getUsers()) {
            users.clear();
        }

        if (userListP.isFirstPage() && !userListP.isCompleted()
                && userListP.getUsers() != null && userListP.getUsers().size() > 0
                && !TextUtils.isEmpty(userListP.getComplete_image_url())) {
            User u = new User();
            u.setComplete_image_url(userListP.getComplete_image_url());//完成度
            u.setComplete_client_url(userListP.getComplete_client_url());
            if (userListP.getUsers().size() > 0){
                userListP.getUsers().add(0,u);
            }else {
                userListP.getUsers().add(u);
            }
        }

        this.userListP = userListP;
        if (userListP.getUsers() != null) {
            users.addAll(userListP.getUsers());
        }
        view.setTabMenus(userListP.getTabs());
        view.showEmpty(users.isEmpty());
    }

    public UserListP getUserListP() {
        return userListP;
    }


    public RequestDataCallback<UserListP> listCallback = new RequestDataCallback<UserListP>(false, true) {
        @Override
        public void dataCallback(UserListP userListP) {
            super.dataCallback(userListP);
            // Runs before the data check, so the refresh indicator ends even on a failed response.
            view.requestDataFinish();
            if (checkCallbackData(userListP, true)) {
                if (null == NearbyPresenter.this.userListP.getUsers()) {
                    users.clear();
                }

                // Accepts the page on a fresh load or when its number differs from the last one
                // kept; for example, after page 2 another page 2 response is dropped, while page 3
                // is appended.
                if (NearbyPresenter.this.userListP.getUsers() == null || NearbyPresenter.this.userListP.getCurrent_page() !=
                        userListP.getCurrent_page()) {
                    // 是第一页，并且没有完成度，并且有数据返回 就插入一条完成度
                    if (userListP.isFirstPage() && !userListP.isCompleted()
                            && userListP.getUsers() != null && userListP.getUsers().size() > 0
                            && !TextUtils.isEmpty(userListP.getComplete_image_url())) {
                        User u = new User();
                        u.setComplete_image_url(userListP.getComplete_image_url());//完成度
                        u.setComplete_client_url(userListP.getComplete_client_url());
                        // Lists of more than 3 users get the completion entry first; shorter ones
                        // get it last, so 2 users become [a, b, entry].
                        if (userListP.getUsers().size() > 3){
                            userListP.getUsers().add(0,u);
                        }else {
                            userListP.getUsers().add(u);
                        }
                    }
                    // This response becomes the paging state for the next loadMore.
                    NearbyPresenter.this.userListP = userListP;
                    if (userListP.getUsers() != null) {
                        users.addAll(userListP.getUsers());
                    }
                    view.setTabMenus(userListP.getTabs());
                    // showEmpty also ends loading with this response's last-page flag and redraws
                    // the list.
                    view.showEmpty(users.isEmpty());
                }
            }
        }
    };

}
