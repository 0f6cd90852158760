/*
 * Loads paged user lists for the recommendation screen and keeps every loaded page in one users
 * list that the adapter reads by position. userListResponse holds the last page received. A fresh
 * load is signalled by clearing that page's users, which makes the shared callback empty the list;
 * load-more keeps them, so new rows are appended. The first page may get an extra card User
 * carrying only completion URLs. Row actions (jallalix, pull wires, opening a profile) call the
 * APIs or the cache and report back through RecommendView.
 */
package app.recommend;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.api.UserListApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * 推荐页面
 */
public class RecommendPresenter extends DataPresenter {

    public RecommendView view;
    public List<User> users;
    /**
     * Last page received. Its page number and last-page flag drive paging, and a null users list
     * on it means the next answer replaces the whole list.
     */
    public UserListP userListResponse;
    public UserListApi userApi;
    public UserApi jallalixApi;
    /**
     * Empty means the nearby list; otherwise the list is fetched by this name.
     */
    public String tabUrl;

    public RecommendPresenter(RecommendView view) {
        this.view = view;
        this.users = new ArrayList<>();
        userListResponse = new UserListP();
        userApi = AppApi.getUserListApi();
        jallalixApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void requestData() {
        // Marks the next answer as a fresh first load, so the callback clears users before adding.
        userListResponse.setUsers(null);
        view.showProgress();
        if (TextUtils.isEmpty(tabUrl)) {
            userApi.fetchUserListNearby(userListResponse, userListCallback);
        } else {
            userApi.fetchUserListByName(tabUrl, userListResponse, userListCallback);
        }
    }

    /**
     * Shared by requestData and loadMore, so both kinds of answer pass through the same clearing,
     * dedupe and card rules.
     */
    public RequestDataCallback<UserListP> userListCallback = new RequestDataCallback<UserListP>(false, true, this) {
        @Override
        public void dataCallback(UserListP response) {
            // The spinner is stopped first, whatever the answer holds.
            getView().requestDataFinish();
            if (checkCallbackData(response, true)) {
                if (response.getError() == 0) {
                    if (userListResponse.getUsers() == null) {
                        getUserItems().clear();
                    }
                    // A repeated answer for the page already held is dropped: with page 2 stored,
                    // a second page 2 adds nothing. After requestData the stored users are null,
                    // so a first load is never skipped here.
                    if (userListResponse.getUsers() != null && userListResponse.getCurrent_page() == response.getCurrent_page()) {
                        //已经加载当前页了
                        return;
                    }
                    // The card is added only to a first page that is not completed, has users and
                    // comes with a complete image URL. With more than three users it goes first (5
                    // users give 6 rows, card at 0); otherwise it goes last (2 users put the card
                    // at index 2).
                    if (response.isFirstPage() && !response.isCompleted() && response.getUsers() != null && response.getUsers().size() > 0
                            && !TextUtils.isEmpty(response.getComplete_image_url())) {
                        User ryc_card = new User();
                        ryc_card.setComplete_image_url(response.getComplete_image_url());
                        ryc_card.setComplete_client_url(response.getComplete_client_url());
                        if (response.getUsers().size() > 3) {
                            response.getUsers().add(0, ryc_card);
                        } else {
                            response.getUsers().add(ryc_card);
                        }
                    }
                    // The new page becomes the paging state for the next loadMore.
                    userListResponse = response;
                    if (response.getUsers() != null) {
                        getUserItems().addAll(response.getUsers());
                    }
                    view.showTabs(response.getTabs());
                    view.showEmptyView(getUserItems().isEmpty());
                } else {
                    getView().showToast(response.getError_reason());
                }
            }
        }
    };

    private List<User> getUserItems() {
        return users;
    }

    public List<User> getUsers() {
        return users;
    }

    public User getUser(int uid) {
        // uid is a list index. Anything outside 0 to size minus 1 gives null, including the -1 an
        // unplaced row reports.
        if (users != null && uid >= 0 && uid < users.size()) {
            return users.get(uid);
        }
        return null;
    }

    /**
     * 点击打招呼
     */
    public void sendJallalix(int uid) {
        // The index is kept for the callback, so the animation targets whatever row holds that
        // index when the answer arrives.
        User item = getUser(uid);
        if (item == null) {
            return;
        }
        String bodyStr = "recommend";
        jallalixApi.fetchGiftJallalixByCount(bodyStr, item.getId(), new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix giftJallalixP) {
                if (checkCallbackData(giftJallalixP, true)) {
                    if (giftJallalixP.isSuccess()) {
                        // The animation and the ring are only for a successful response; a
                        // refusal shows the server's reason.
                        view.playJallalixAnimation(true, uid);
                        if (giftJallalixP.getGift_history() != null) {
                            Ring ryc = new Ring();
                            // The ring is built from the gift history's image and SVGA URLs only.
                            ryc.setImage_url(giftJallalixP.getGift_history().getImage_url());
                            ryc.setSvga_url(giftJallalixP.getGift_history().getSvga_url());
                            getCache().playRing(ryc, false);
                        }
                    } else {
                        view.showToast(giftJallalixP.getError_reason());
                    }
                }
            }
        });
    }

    public void openUserProfile(int uid) {
        // Here uid is the user's id, not a list index. The preference is written before the detail
        // screen opens.
        getRequestManager().putPreference("open", "home");
        getCache().openUserDetail(uid);
    }

    public void loadMore() {
        view.showProgress();
        // On the last page nothing is requested and the spinner just finishes. Otherwise the
        // stored page keeps its users, so the answer is appended.
        if (userListResponse.isLastPaged()) {
            view.requestDataFinish();
        } else {
            if (TextUtils.isEmpty(tabUrl)) {
                userApi.fetchUserListNearby(userListResponse, userListCallback);
            } else {
                userApi.fetchUserListByName(tabUrl, userListResponse, userListCallback);
            }
        }
    }

    /**
     * Shows a list obtained without a request, such as the saved list the fragment reads on first
     * load.
     */
    public void applyUserList(UserListP userListP) {
        if (userListP == null) {
            return;
        }
        setExpiredAt(userListP.getExpired_at());
        // Users are cleared only when no list is held yet; otherwise the given page is appended to
        // what is there.
        if (userListResponse.getUsers() == null) {
            users.clear();
        }
        this.userListResponse = userListP;
        // Same card rule as the network callback, except that the card always goes first here,
        // since the outer check already needs a non-empty list.
        if (userListP.isFirstPage() && !userListP.isCompleted() && userListP.getUsers() != null && userListP.getUsers().size() > 0
                && !TextUtils.isEmpty(userListP.getComplete_image_url())) {
            User ryc_card = new User();
            ryc_card.setComplete_image_url(userListP.getComplete_image_url());
            ryc_card.setComplete_client_url(userListP.getComplete_client_url());
            if (userListP.getUsers().size() > 0) {
                userListP.getUsers().add(0, ryc_card);
            } else {
                userListP.getUsers().add(ryc_card);
            }
        }
        if (userListP.getUsers() != null) {
            users.addAll(userListP.getUsers());
        }
        view.showTabs(userListP.getTabs());
        view.showEmptyView(users.isEmpty());
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public void sendPullWires(int uid) {
        User user = getUser(uid);
        if (user == null) {
            return;
        }
        // The user's id is sent as a string.
        jallalixApi.requestByPhone("" + user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol invitelink) {
                super.dataCallback(invitelink);
                // Any non-null answer marks the row's button selected, even one that reports an
                // error. The toast then shows the answer's reason when checkCallbackData passes
                // it.
                if (invitelink != null) {
                    view.selectPullWires(uid);
                    if (checkCallbackData(invitelink, true)) {
                        getView().showToast(invitelink.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * The fragment reads isLastPaged from this page to end refresh and load-more.
     */
    public UserListP getUserListPage() {
        return userListResponse;
    }
}
