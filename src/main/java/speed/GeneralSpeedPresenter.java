/*
 * Tracks one match session in matchState (-1 idle, 0 matching) and matchSeconds, which the request
 * callbacks and pushed messages both change. The constructor subscribes to the "fast_match" and
 * "dialog" channels, so pushes reach onMessages for as long as the presenter lives. startMatch
 * sets state 0 before its request and falls back to -1 if the reply fails; cancelMatch clears the
 * state only once the server agrees, while closeMatch clears it at once and ignores the reply.
 * Every fast_match push ends the matching and hands the dialog to the view.
 */
package speed;

import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.VideoCallApi;
import app.event.MessageListener;
import app.event.MessageManager;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * 在线速配：速配配置（星球上的用户、免费速配文案、飘屏用户）、开始/取消/关闭匹配、匹配计时，
 * 以及长连接推来的匹配结果（fast_match）和对方的拒绝（dialog）。
 */
public class GeneralSpeedPresenter extends DataPresenter implements MessageListener {

    public final SpeedWidgetCallback view;
    public final VideoCallApi api;
    public final ArrayList<User> planetUsers = new ArrayList<User>();
    /**
     * Starts as an empty object so getSpeedConfig does not return null before the first load.
     */
    public TelriNex speedConfig = new TelriNex();
    /** -1 未匹配，0 匹配中 */
    public int matchState = -1;
    public int matchSeconds;
    /**
     * Replaced by startMatch and used by requestData, so config loaded after a start follows that
     * match type.
     */
    public String matchType = "video";
    /**
     * Id of the last reject already reported, so repeated reject pushes for one dialog close the
     * call only once.
     */
    public String lastDialogId;

    public GeneralSpeedPresenter(SpeedWidgetCallback view) {
        this.view = view;
        this.api = AppApi.getCallApi();
        MessageManager.getInstance().subscribe(GeneralSpeedPresenter.class, "fast_match", false, this);
        MessageManager.getInstance().subscribe(GeneralSpeedPresenter.class, "dialog", false, this);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    public ArrayList<User> getPlanetUsers() {
        return planetUsers;
    }

    public TelriNex getSpeedConfig() {
        return speedConfig;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchSeconds() {
        return matchSeconds;
    }

    public void setMatchSeconds(int matchSeconds) {
        this.matchSeconds = matchSeconds;
    }

    /** 加载速配配置 */
    public void requestData() {
        api.fetchTelriNex(matchType, new RequestDataCallback<TelriNex>() {
            @Override
            public void dataCallback(TelriNex p) {
                // On success the whole config is replaced; an error shows its reason and keeps the
                // previous config.
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        speedConfig = p;
                        view.onSpeedDataLoaded();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /** 开始匹配；匹配中再点不重复发送 */
    public void startMatch(String type) {
        // A second tap while matching returns here, sending no second start request.
        if (matchState == 0) {
            return;
        }
        // A null or empty type falls back to "video".
        matchType = TextUtils.isEmpty(type) ? "video" : type;
        // Set before the request so taps made while it is on its way are blocked by the check
        // above.
        matchState = 0;
        matchSeconds = 0;
        api.sendAction("start", matchType, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        view.onMatchStart();
                    } else {
                        // A refused start goes back to idle so the user can try again.
                        matchState = -1;
                        view.showToast(p.getError_reason());
                    }
                } else {
                    // An unusable reply also returns to idle, since no match was started.
                    matchState = -1;
                }
            }
        });
    }

    /** 取消匹配 */
    public void cancelMatch(String type) {
        // Sends the type given by the caller, not the stored matchType.
        api.sendAction("cancel", type, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // State is cleared only on success; on an error the presenter stays in the
                        // matching state.
                        matchState = -1;
                        matchSeconds = 0;
                        view.onMatchStop();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /** 离开速配（如 "close"），不等结果 */
    public void closeMatch(String action, String type) {
        // State is cleared before the request, and the empty callback ignores whatever the server
        // answers.
        matchState = -1;
        matchSeconds = 0;
        api.sendAction(action, type, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
            }
        });
    }

    /** 直接呼叫选中的用户 */
    public void callUser(User user, String type, String chargeType) {
        if (user == null) {
            return;
        }
        AppApi.getAppServiceImpl().callUser(user, type, chargeType);
    }

    @Override
    public void onMessages(String channel, List messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        if (TextUtils.equals(channel, "fast_match")) {
            for (Object o : messages) {
                AgoraDialog dialog = (AgoraDialog) o;
                // Each of the three cases ends matching: a close shuts the page, an accept
                // connects at once, and any other dialog shows the matched user first.
                if (dialog.isClose()) {
                    matchState = -1;
                    view.closeWidget();
                } else if (dialog.isAccept()) {
                    matchState = -1;
                    view.showAttachmentDirectly(dialog);
                } else {
                    matchState = -1;
                    view.showAttachment(dialog);
                }
            }
        } else if (TextUtils.equals(channel, "dialog")) {
            for (Object o : messages) {
                AgoraDialog dialog = (AgoraDialog) o;
                // Rejects are reported once per dialog id: two rejects with id 7 in a row call
                // onCallClosed only for the first.
                if (dialog.isReject() && !TextUtils.equals(lastDialogId, dialog.getId())) {
                    lastDialogId = dialog.getId();
                    view.onCallClosed();
                } else if ((dialog.isCall() || dialog.isAccept()) && BaseRuntimeData.getInstance().isBack()) {
                    MessageManager.getInstance().handleDialog(dialog);
                }
            }
        }
    }

    /**
     * Connection status changes are ignored.
     */
    @Override
    public void onMessageStatus(int status) {
    }
}
