/*
 * Loads and holds the home page state and reports it to the ClosePopupDialog view. loadUserInfo
 * fetches the signed-in user and, on success, calls refreshData. refreshData fetches headlines
 * into that user and rebuilds the recent chat list. startTelriNex and applyTelriNex drive
 * videoState through the speed-dating request. Results arrive in callbacks, so fields change after
 * the load methods have returned.
 */
package app.yuanfen;

import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Avatars;
import com.app.model.protocol.bean.RadioHeadlineP;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.api.UserListApi;
import app.api.VideoCallApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The home page: the list page with its tabs (recommend, nearby...), the current user with the
 * headlines on the radio strip, the recent chats shown in turn, the top options from the client
 * config, and the video speed-dating state (-1 while idle).
 */
public class YuanFenPresenter extends DataPresenter {

    public ClosePopupDialog view;
    public UserApi userApi;
    public UserListApi listApi;
    public VideoCallApi callApi;

    public User user;
    public User chatUser;
    public Avatars avatars;
    public List<ChatListDM> chatList = new ArrayList<>();
    public List<TabMenu> topOptions = new ArrayList<>();
    /**
     * -1 idle, 0 while a match request is pending, 1 once matched.
     */
    public int videoState = -1;

    public YuanFenPresenter(ClosePopupDialog view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        listApi = AppApi.getUserListApi();
        callApi = AppApi.getCallApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * The user this page shows: the one loaded here, else the signed-in user.
     */
    public User getUser() {
        if (user == null) {
            // Until loadUserInfo succeeds, callers get the signed-in user from BaseRuntimeData.
            return BaseRuntimeData.getInstance().getUser();
        }
        return user;
    }

    public boolean hasUser() {
        // True only after this presenter has loaded a user itself, unlike getUser, which falls
        // back to the signed-in user.
        return user != null;
    }

    public User getChatUser() {
        return chatUser;
    }

    public void setChatUser(User chatUser) {
        this.chatUser = chatUser;
    }

    public List<ChatListDM> getChatList() {
        return chatList;
    }

    public List<TabMenu> getTopOptions() {
        return topOptions;
    }

    public int getVideoState() {
        return videoState;
    }

    public List<String> getAvatarUrls() {
        if (avatars == null) {
            return null;
        }
        return avatars.getAvatars();
    }

    /** The list page with the tabs of the home lists. */
    public void loadInitialData() {
        listApi.fetchUserList(new RequestDataCallback<UserListP>() {
            @Override
            public void dataCallback(UserListP userListP) {
                // A response that reports failure shows its reason and is then passed on as null,
                // the same as a failed request.
                if (userListP != null && !userListP.isSuccess()) {
                    view.showToast(userListP.getError_reason());
                    userListP = null;
                }
                view.onUserListLoaded(userListP);
                // The empty-state callback comes only for a successful page with a null or empty
                // user list, after the view already has the page.
                if (userListP != null && (userListP.getUsers() == null || userListP.getUsers().isEmpty())) {
                    view.onEmptyState();
                }
            }
        });
    }

    /** The top options are the client config's home menus. */
    public void loadTopOptions() {
        ClientConfigP config = getClientConfig();
        // Replaces the options in place, so TopOptionAdapter sees the new list without a new
        // reference. No view callback is made.
        topOptions.clear();
        if (config != null && config.getHome_menus() != null) {
            topOptions.addAll(config.getHome_menus());
        }
    }

    /** The signed-in user's profile, then the avatars of the video speed-dating button. */
    public void loadUserInfo() {
        // The profile and avatar requests run independently, so their callbacks can arrive in
        // either order.
        userApi.fetchSelfUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                if (checkCallbackData(result, false) && result.isSuccess()) {
                    user = result;
                    // Refreshes only once the own user is stored, so the headlines go into that
                    // user and not the fallback.
                    refreshData();
                }
            }
        });
        userApi.fetchAvatars(new RequestDataCallback<Avatars>() {
            @Override
            public void dataCallback(Avatars result) {
                if (checkCallbackData(result, false) && result.isSuccess()) {
                    avatars = result;
                    view.onAvatarsLoaded(result);
                }
            }
        });
    }

    /** The headlines of the radio strip and the recent chats. */
    public void refreshData() {
        userApi.fetchRadioHeadlines(new RequestDataCallback<RadioHeadlineP>() {
            @Override
            public void dataCallback(RadioHeadlineP result) {
                if (checkCallbackData(result, false) && result.isSuccess() && result.getHeadlines() != null
                        && getUser() != null) {
                    // Creates the list on first use so clear and addAll have something to fill.
                    if (getUser().getHeadlines() == null) {
                        getUser().setHeadlines(new ArrayList<>());
                    }
                    // getUser() may still be the signed-in user here, and its headline list is
                    // then replaced.
                    getUser().getHeadlines().clear();
                    getUser().getHeadlines().addAll(result.getHeadlines());
                    view.showHeadline();
                }
            }
        });
        // Rebuilt at once from ChatListDM while the headline request above is still pending.
        chatList.clear();
        if (ChatListDM.size() == 0) {
            // When nothing is held, firstPage is called before the list is read.
            ChatListDM.firstPage();
        }
        for (int i = 0; i < ChatListDM.size(); i++) {
            ChatListDM chat = ChatListDM.get(i);
            // Keeps only non-null chats whose user id is above 2.
            if (chat != null && chat.getUserId() > 2) {
                chatList.add(chat);
            }
        }
        // Row index 0 shows the first kept chat; -1 hides the row when none are kept.
        view.updateMessage(chatList.isEmpty() ? -1 : 0);
    }

    /** Starts a video speed-dating match. */
    public void startTelriNex() {
        // Set before the request so callers see a match pending until the callback changes it.
        videoState = 0;
        callApi.fetchTelriNex("video", new RequestDataCallback<TelriNex>() {
            @Override
            public void dataCallback(TelriNex result) {
                if (checkCallbackData(result, true) && result.isSuccess()) {
                    videoState = 1;
                    view.onVideoClick();
                } else {
                    // Any failure, including a null result, returns to idle; a toast appears only
                    // when a reason is given.
                    videoState = -1;
                    if (result != null && !TextUtils.isEmpty(result.getError_reason())) {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    /** Sends the match action ("start" joins) for the video speed dating. */
    public void applyTelriNex(String action) {
        callApi.sendAction(action, "video", new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                // Only an explicit failure resets the state to idle. A null result or a success
                // leaves videoState unchanged.
                if (result != null && !result.isSuccess()) {
                    videoState = -1;
                    view.showToast(result.getError_reason());
                }
            }
        });
    }
}
