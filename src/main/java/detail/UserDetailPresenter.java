/*
 * Holds the user shown on a detail page and makes the server calls about that user. Each reply
 * goes through a RequestDataCallback that first passes checkCallbackData, then either updates the
 * view or toasts the reply's error_reason. loadUser fills the user field that follow, black,
 * accost and call depend on; until it arrives, those return without a request. callUser stores the
 * fetched abilities, which getAbility then searches. release drops pending replies, so it belongs
 * in the page's teardown.
 */
package detail;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.ChatMsgApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatAskP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.Remark;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The user detail page: loads the shown user and does what the page offers on them (greet,
 * follow, blacklist, remark, calls, the matchmaker's "pull wire" and next user).
 */
public class UserDetailPresenter extends DataPresenter {

    public UserDetailView view;
    public UserApi userApi;
    public ChatMsgApi chatApi;
    /**
     * Null until loadUser gets a reply that carries a user.
     */
    public User user;
    public User accostUser;
    /**
     * A reason the server gave for not allowing actions on the shown user; empty when allowed.
     */
    public String limitTip = "";
    /**
     * setAlbums replaces the reference with the caller's list.
     */
    public List<Album> albums = new ArrayList<>();
    public AbilitiesP abilities;
    public List<GroupAbilitie> callAbilities = new ArrayList<>();

    public UserDetailPresenter(UserDetailView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        chatApi = AppApi.getChatMsgApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return user;
    }

    /** The signed-in user. */
    public User getSelf() {
        return getCurrentUser();
    }

    public String getLimitTip() {
        return limitTip;
    }

    public boolean isAuditMode() {
        return isAuthVersion();
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public User getAccostUser() {
        return accostUser;
    }

    public void setAccostUser(User accostUser) {
        this.accostUser = accostUser;
    }

    public List<GroupAbilitie> getCallAbilities() {
        return callAbilities;
    }

    /**
     * The first call ability that carries a tip popup, or null.
     */
    public GroupAbilitie getCallTipAbility() {
        // The first match in list order wins; an empty list gives null.
        for (GroupAbilitie ability : callAbilities) {
            if (ability.getTip_popup() != null) {
                return ability;
            }
        }
        return null;
    }

    /**
     * The loaded ability of the given kind ("audio", "video"), or null before the abilities
     * arrive.
     */
    public GroupAbilitie getAbility(String type) {
        if (abilities == null || abilities.getAbilities() == null) {
            return null;
        }
        for (GroupAbilitie ability : abilities.getAbilities()) {
            // Matches the bare type or the same type prefixed with "dialog/", e.g. "video" matches
            // both "video" and "dialog/video"; the first in list order wins.
            if (TextUtils.equals(type, ability.getType()) || TextUtils.equals("dialog/" + type, ability.getType())) {
                return ability;
            }
        }
        return null;
    }

    /**
     * An ability whose error code was set is handled as a reply: a tip popup shows it.
     */
    public void handleAbility(GroupAbilitie ability, boolean allow) {
        handleProtocol(ability, allow, "");
    }

    /**
     * A reply with an error but with the user still shows the user; the error's reason then
     * blocks the page's actions.
     */
    public void loadUser(int userId, String from) {
        userApi.fetchUserBy(String.valueOf(userId), from, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User u) {
                // The loading state ends for every reply, even one that fails the check below.
                view.requestDataFinish();
                if (checkCallbackData(u, true)) {
                    // Three outcomes. No error clears limitTip. An error with a positive id keeps
                    // the user but stores the reason, e.g. id 42 plus a reason shows the profile
                    // with actions blocked. An error with no id only toasts and leaves the earlier
                    // user in place.
                    if (u.isErrorNone()) {
                        limitTip = "";
                    } else if (u.getId() > 0) {
                        limitTip = u.getError_reason();
                    } else {
                        view.showToast(u.getError_reason());
                        return;
                    }
                    user = u;
                    view.showUser(u);
                }
            }
        });
    }

    /**
     * The call abilities are asked anew on each call, so those of an earlier ask are dropped.
     */
    public void callUser(int userId) {
        // Cleared before the request, so a failed request leaves the list empty.
        callAbilities.clear();
        chatApi.fetchAbilities("user_detail", userId, new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // abilities is replaced only on success; a failed reply keeps the previous
                        // set for getAbility.
                        abilities = p;
                        view.onAbilities(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * flag "1" says the caller has agreed to the callee's fee.
     */
    public void startCall(String type, String flag) {
        // Without a loaded user no call is started.
        if (user == null) {
            return;
        }
        AppApi.getAppServiceImpl().callUser(user, type, flag);
    }

    public void accost() {
        if (user == null) {
            return;
        }
        // The reply's content is not read; only success or the error reason matter.
        userApi.fetchGiftJallalixByCount("user_detail", user.getId(), new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        view.onAccost();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void toggleFollow() {
        if (user == null) {
            return;
        }
        // Captured before the request, so the reply flips the state the request was based on, not
        // whatever the field holds when the reply comes back.
        final boolean following = user.isFollowing();
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        user.setFollowing(!following);
                        view.onUserUpdated(user);
                    }
                    // The reason is toasted on success too.
                    view.showToast(p.getError_reason());
                }
            }
        };
        // The request is chosen by the current state: requestByType while following, requestByFlag
        // otherwise.
        if (following) {
            userApi.requestByType(user.getId(), callback);
        } else {
            userApi.requestByFlag(user.getId(), callback);
        }
    }

    public void toggleBlack() {
        if (user == null) {
            return;
        }
        // Captured before the request so the reply flips from the state that chose the request.
        final boolean blacking = user.isBlacking();
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        user.setBlacking(!blacking);
                        view.onUserUpdated(user);
                    }
                    view.showToast(p.getError_reason());
                }
            }
        };
        // requestByCount while blacking, requestByStatus otherwise.
        if (blacking) {
            userApi.requestByCount(user.getId(), callback);
        } else {
            userApi.requestByStatus(user.getId(), callback);
        }
    }

    public void saveRemark(final String remark) {
        // Reads user without a null check, so it needs loadUser to have set it first.
        userApi.fetchRemark(String.valueOf(user.getId()), remark, new RequestDataCallback<Remark>() {
            @Override
            public void dataCallback(Remark p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // The local copy changes only after the server accepts the remark.
                        user.setRemark(remark);
                        view.onRemarkUpdated(remark);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 拉线: asks the matchmaker to bring the shown user and the signed-in one together.
     */
    public void pullWire(String userId) {
        // The id is sent as given; the reply's reason is toasted whether or not it succeeded.
        userApi.requestByPhone(userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        view.onPullWireSuccess();
                    }
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    /**
     * 下一个: the matchmaker's next user, shown in place of this one.
     */
    public void loadNextUser() {
        userApi.fetchChatAsk(new RequestDataCallback<ChatAskP>() {
            @Override
            public void dataCallback(ChatAskP p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // The view opens the next user from its id; this presenter's user is not
                        // replaced here.
                        view.openUser(p.getUser_id());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * The user-detail guide was seen: the server is told, so it is not offered again.
     */
    public void finishGuide() {
        // The local flag is cleared before the request goes out; the reply is checked with false
        // as the second argument, unlike the other calls here.
        getSelf().setDetails_guide(false);
        userApi.requestSimple("user_detail", new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                checkCallbackData(p, false);
            }
        });
    }

    /**
     * The page is closing: replies still on their way are dropped.
     */
    public void release() {
        cancelCallbacks();
    }
}
