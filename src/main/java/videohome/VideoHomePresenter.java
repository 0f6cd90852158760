/*
 * Drives a paged feed of users. load sends pageInfo as the cursor, keeps the answer as the next
 * cursor and appends its users to the static DATA. The feed reads users by position from DATA's
 * videoList through getUser. DATA is one object for the whole process, so the home screen and this
 * feed share the list. Item actions look the user up by position, go out through app links or the
 * user API, and report back to the view.
 */
package videohome;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The full-screen video feed of users: pages of users (with their cover videos) from the server,
 * the item that plays, and what the user does on an item (call, message, profile, follow).
 */
public class VideoHomePresenter extends DataPresenter {

    /** 从视频首页带过来的列表和分页状态，视频播放页与首页共用 */
    public static class VideoData {
        /**
         * Every user of every loaded page, in order; feed positions index this list.
         */
        public List<User> videoList = new ArrayList<User>();
        /**
         * Only the users of the most recent page, emptied on each successful load.
         */
        public List<User> loadMoreList = new ArrayList<User>();
        public UserListP videoListUserListP;
        public int isRefreshOrLoadMore;
        public int rereshAndLoadMore;

        public List<User> getVideoList() {
            return videoList;
        }

        public List<User> getLoadMoreList() {
            return loadMoreList;
        }

        public UserListP getVideoListUserListP() {
            return videoListUserListP;
        }

        public void setVideoListUserListP(UserListP p) {
            videoListUserListP = p;
        }

        public int getIsRefreshOrLoadMore() {
            return isRefreshOrLoadMore;
        }

        public void setIsRefreshOrLoadMore(int value) {
            isRefreshOrLoadMore = value;
        }

        public void setRereshAndLoadMore(int value) {
            rereshAndLoadMore = value;
        }
    }

    /** Opens a user's chat or profile through the app's links. */
    public static class ChatHelper {
        public void sendMessage(int userId) {
            AppApi.getAppServiceImpl().handleAppScheme("app://chats/send?receiver_id=" + userId, "", null);
        }

        public void openProfile(int userId) {
            AppApi.getAppServiceImpl().handleAppScheme("app://users/profile?user_id=" + userId, "", null);
        }
    }

    public static final VideoData DATA = new VideoData();

    public final VideoHomeView view;
    public final ChatHelper chatHelper = new ChatHelper();
    /**
     * The paging cursor sent with each request; each successful answer replaces it, so loadMore
     * continues after it.
     */
    public UserListP pageInfo = new UserListP();
    public int currentIndex;

    public VideoHomePresenter(VideoHomeView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public VideoData getDataModel() {
        return DATA;
    }

    public ChatHelper getChatHelper() {
        return chatHelper;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public UserListP getPageInfo() {
        return pageInfo;
    }

    /** Continues from the page the feed was opened with, if any. */
    public void bindVideoListUserListP(UserListP p) {
        // A null page keeps the empty UserListP made with the presenter.
        if (p != null) {
            pageInfo = p;
        }
    }

    public void loadFirstPage() {
        pageInfo.setUsers(null);
        load(0);
    }

    public void loadMore() {
        load(1);
    }

    public void load(final int refreshOrLoadMore) {
        AppApi.getUserListApi().fetchUserListOnline(pageInfo, new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP p) {
                view.hideProgress();
                // A rejected answer or a server error ends the request without touching pageInfo
                // or DATA, so a retry resends the same cursor.
                if (!checkCallbackData(p, true)) {
                    view.requestDataFinish(false);
                    return;
                }
                if (p.getError() != 0) {
                    view.showToast(p.getError_reason());
                    view.requestDataFinish(false);
                    return;
                }
                pageInfo = p;
                // Mode 0 empties the list before appending and mode 1 only appends. With 10 users
                // held, a 10-user refresh leaves 10 and a 10-user load-more leaves 20.
                if (refreshOrLoadMore == 0) {
                    DATA.videoList.clear();
                }
                DATA.loadMoreList.clear();
                // A page without users still reports to the view, with loadMoreList left empty.
                if (p.getUsers() != null) {
                    DATA.loadMoreList.addAll(p.getUsers());
                    DATA.videoList.addAll(p.getUsers());
                }
                view.onRefreshOrLoadMore(refreshOrLoadMore);
            }
        });
    }

    public void closePopup() {
        view.onClose();
    }

    /** Asks for the call of the item's user; the call starts once the permissions are given. */
    public void requestCall(String type, String quickTag, int position) {
        User user = getUser(position);
        if (user == null) {
            return;
        }
        // The user id goes as text, and the item position goes as the callFrom argument.
        view.requestPermission(String.valueOf(user.getId()), quickTag, position);
    }

    /**
     * The link carries only the user id and the video type.
     */
    public void startCall(String userId, String quickTag, int callFrom) {
        AppApi.getAppServiceImpl().handleAppScheme("app://dialogs/call?user_id=" + userId + "&type=video", "", null);
    }

    public void followUser(int userId, final int position) {
        // A rejected answer reports nothing. Error 0 tells the view the user at position is now
        // followed; any other error toasts its reason.
        AppApi.getUserApi().requestByFlag(userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    if (p.getError() == 0) {
                        view.onFollowChanged(true, position);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public User getUser(int position) {
        List<User> list = DATA.videoList;
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }
}
