/*
 * Holds the user shown on the settings page and turns page actions into UserApi requests. The
 * follow and black flags on that User change only after a reply that checkCallbackData accepts and
 * whose error is 0, and the view is then asked to refresh. The follow, black and remark actions do
 * nothing until loadUser has set a user. The pin toggle makes no request: it flips the ChatListDM
 * status and stores it with update().
 */
package chatsetting;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.Remark;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.User;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Settings of the conversation with one user: follows or unfollows, blacks or unblacks, sets the
 * remark and pins the conversation first in the chat list.
 */
public class SettingPresenter extends DataPresenter {

    public SettingView view;
    public UserApi userApi;
    /**
     * Set by loadUser; while it is null, the follow, black and remark actions return at once.
     */
    public User targetUser;

    public SettingPresenter(SettingView view) {
        this.view = view;
        this.userApi = AppApi.getUserApi();
    }

    /**
     * Gives the base presenter the page's view.
     */
    @Override
    public BaseView getView() {
        return view;
    }

    public void loadUser(User user) {
        this.targetUser = user;
    }

    public User getTargetUser() {
        return targetUser;
    }

    public void toggleFollow() {
        if (targetUser == null) {
            return;
        }
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                // The toast shows error_reason for any reply accepted here, whatever its error
                // code.
                if (checkCallbackData(protocol, true)) {
                    view.showToast(protocol.getError_reason());
                    if (protocol.getError() == 0) {
                        // The flag is flipped from its value when the reply arrives, not from its
                        // value when the request was sent.
                        targetUser.setFollowing(!targetUser.isFollowing());
                        view.refreshFollowState();
                    }
                }
            }
        };
        // The request depends on the current flag: requestByType when the user is followed,
        // requestByFlag when not.
        if (targetUser.isFollowing()) {
            userApi.requestByType(targetUser.getId(), callback);
        } else {
            userApi.requestByFlag(targetUser.getId(), callback);
        }
    }

    public void toggleBlack() {
        if (targetUser == null) {
            return;
        }
        RequestDataCallback<BaseProtocol> callback = new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                // Unlike toggleFollow, refreshBlackState below runs for every reply, even one that
                // checkCallbackData rejects.
                if (checkCallbackData(protocol, true)) {
                    view.showToast(protocol.getError_reason());
                    if (protocol.getError() == 0) {
                        targetUser.setBlacking(!targetUser.isBlacking());
                    }
                }
                // The switch shows the state the user really has, also after a refusal.
                view.refreshBlackState();
            }
        };
        // The request depends on the current flag: requestByCount when the user is blacked,
        // requestByStatus when not.
        if (targetUser.isBlacking()) {
            userApi.requestByCount(targetUser.getId(), callback);
        } else {
            userApi.requestByStatus(targetUser.getId(), callback);
        }
    }

    /**
     * remark is final so the callback can store the same text it sent.
     */
    public void updateRemark(final String remark) {
        if (targetUser == null) {
            return;
        }
        userApi.fetchRemark(String.valueOf(targetUser.getId()), remark, new RequestDataCallback<Remark>() {
            @Override
            public void dataCallback(Remark result) {
                if (checkCallbackData(result, true)) {
                    // On success the text is stored on the user and passed to the view; on failure
                    // only a toast appears; a reply that checkCallbackData rejects changes
                    // nothing.
                    if (result.isErrorNone()) {
                        targetUser.setRemark(remark);
                        view.onRemarkChanged(remark);
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Pins the conversation first in the chat list (status 1) or unpins it (status 0).
     */
    public void toggleLocalFirst(ChatListDM item) {
        if (item == null) {
            return;
        }
        // Any status other than 1 becomes 1; for example 0 becomes 1, 1 becomes 0 and 2 becomes 1.
        item.setStatus(item.getStatus() == 1 ? 0 : 1);
        // Stored before the view is told, so the page shows the state that was saved.
        item.update();
        view.setChatListItem(item);
    }
}
