/*
 * Presenter for fast matching that serves either a TelriNexView (view) or a TelriNexView2 (view2),
 * depending on which constructor is used. The constructor subscribes to the "fast_match", "dialog"
 * and "order" channels, and onMessages branches on the channel name. startMatch and endMatch move
 * matchState between -1 (idle) and 0 (matching) before the server replies, and restore it when the
 * reply fails. loadData and sendAction send mode to the server. Repeated messages are dropped by
 * comparing them with lastDialogId, with lastAction plus matchId, or with lastOrderNo.
 */
package app.telrinex;

import android.text.TextUtils;

import app.api.VideoCallApi;

import com.app.model.BaseRuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.event.MessageManager;
import app.event.MessageListener;
import app.callback.ItemListener;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * 极速匹配Presenter
 */
public class TelriNexPresenter extends DataPresenter implements ItemListener, MessageListener {

    /**
     * Set only by the TelriNexView constructor; it stays null when the presenter is built with a
     * TelriNexView2.
     */
    public TelriNexView view;

    /**
     * Changed through setCallState and reset to 0 when endMatch succeeds.
     */
    public int callState = 0;

    /**
     * Id of the last full fast_match dialog handled; startMatch and endMatch take a parameter of
     * the same name that shadows this field.
     */
    public String matchId;

    /**
     * Paired with matchId, so a dialog counts as a repeat only when both its action and its id
     * match.
     */
    public String lastAction;

    /**
     * Id of the last reject message acted on, so a redelivered reject is ignored.
     */
    public String lastDialogId;

    /**
     * Order number of the last order message processed, used to drop duplicates.
     */
    public String lastOrderNo;

    /**
     * Null until refreshTelriNex or loadData receives a successful reply.
     */
    public TelriNex telriNex;

    //匹配状态 -1 未开始 ,0 匹配中
    public int matchState = -1;

    public VideoCallApi api;

    /**
     * Created empty and returned by getUsers; nothing in this class adds to it.
     */
    public ArrayList<User> users;

    /**
     * Returns view when it is set, otherwise view2, so toasts sent through getView reach whichever
     * screen owns the presenter.
     */
    @Override
    public BaseView getView() {
        return view != null ? view : view2;
    }

    /** 语音速配页（TelriNexWidget、TelriNexActivity） */
    public TelriNexView2 view2;

    /** 速配类型："audio" 或 "video" */
    public String mode = "audio";

    /**
     * The cast selects the other constructor, so the API, the user list and the subscriptions are
     * set up there, and then view2 is assigned.
     */
    public TelriNexPresenter(TelriNexView2 view2) {
        this((TelriNexView) null);
        this.view2 = view2;
    }

    public TelriNexPresenter(TelriNexView view) {
        this.view = view;
        this.api = AppApi.getCallApi();
        this.users = new ArrayList<>();
        //订阅事件
        MessageManager.getInstance().subscribe(TelriNexPresenter.class, "fast_match", false, this);
        // Together with the fast_match subscription, these registrations route dialog and order
        // messages into onMessages.
        MessageManager.getInstance().subscribe(TelriNexPresenter.class, "dialog", false, this);
        MessageManager.getInstance().subscribe(TelriNexPresenter.class, "order", false, this);
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchState() {
        return matchState;
    }

    /**
     * 开启极速匹配进行匹配
     */
    public void startMatch(String matchId) {
        // An empty id is ignored, and so is a call while matching is already under way.
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        if (matchState == 0) {
            return;
        }
        // The state is set before the request, so a second call made during the request returns
        // early.
        matchState = 0;
        api.sendAction("start", matchId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                if (checkCallbackData(response, true)) {
                    if (response.isErrorNone()) {
                        //开启成功
                        view.onMatchStarted();
                    } else {
                        //开启失败
                        matchState = -1;
                        view.showToast(response.getError_reason());
                    }
                } else {
                    // If the reply fails the check, the state goes back to idle so that startMatch
                    // can be tried again.
                    matchState = -1;
                }
            }
        });
    }

    /**
     * 结束极速匹配
     */
    public void endMatch(String matchId) {
        // The state goes to idle before the request. It is put back to 0 only if the server
        // returns an error; if the check fails, it stays -1.
        matchState = -1;
        api.sendAction("end", matchId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                if (checkCallbackData(response, true)) {
                    if (response.isErrorNone()) {
                        //结束成功
                        view.onMatchEnded();
                        callState = 0;
                    } else {
                        //结束失败
                        matchState = 0;
                        view.showToast(response.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 请求开启极速匹配
     */
    public void requestMatch(String matchId, String type) {
        api.joinTelriNex(matchId, type, new RequestDataCallback<TelriNex>(false, true) {
            @Override
            public void dataCallback(final TelriNex response) {
                // requestDataFinish runs on every reply, before the check, and an error is only
                // shown as a toast.
                view.requestDataFinish();
                if (checkCallbackData(response, true)) {
                    if (response.getError() != 0) {
                        view.showToast(response.getError_reason());
                    }
                }
            }
        });
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int state) {
        this.callState = state;
    }

    /**
     * 发送问候语
     */
    public void sendGreeting(User toUid, String greet, String type) {
        AppApi.getAppServiceImpl().callUser(toUid, greet, type);
    }

    /**
     * 获取极速配对数据
     */
    public void refreshTelriNex() {
        // This fetch sends an empty type instead of mode. The result is stored and
        // onTelriNexLoaded is called only for a non-null reply with no error, while saveRecord
        // runs every time.
        api.fetchTelriNex("", new RequestDataCallback<TelriNex>() {

            @Override
            public void dataCallback(TelriNex response) {
                if (response != null && response.isErrorNone()) {
                    telriNex = response;
                    view.onTelriNexLoaded();
                }
                saveRecord(TelriNexPresenter.this);
                // The return value is not used, because the branch above does its own null and
                // error checks.
                checkCallbackData(response, true);
            }
        });
    }

    @Override
    public void consume(Object event) {
        // Any event refreshes whichever views are set; the event's content is not read.
        if (view != null) view.onDataRefresh();
        if (view2 != null) view2.onDataRefresh();
    }

    @Override
    public boolean accept(Object event) {
        // Refreshes the same way as consume and always returns false.
        if (view != null) view.onDataRefresh();
        if (view2 != null) view2.onDataRefresh();
        return false;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * 加载速配信息
     */
    public void loadData() {
        // Fetches with the current mode. A successful reply goes only to view2, through
        // onTelriNexInfo and then onTelriNexUpdated; error replies show a toast through getView.
        api.fetchTelriNex(mode, new RequestDataCallback<TelriNex>() {
            @Override
            public void dataCallback(TelriNex response) {
                if (checkCallbackData(response, true)) {
                    if (response.isErrorNone()) {
                        telriNex = response;
                        if (view2 != null) {
                            view2.onTelriNexInfo(response);
                            view2.onTelriNexUpdated(response);
                        }
                    } else {
                        getView().showToast(response.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 速配动作：wait（挂后台等待）、close（关闭速配）
     */
    public void sendAction(final String action) {
        // The second argument is mode here, whereas startMatch and endMatch pass a match id in the
        // same position.
        api.sendAction(action, mode, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol response) {
                if (checkCallbackData(response, false) && !response.isErrorNone()) {
                    getView().showToast(response.getError_reason());
                }
            }
        });
    }

    /** 上报页面事件（如返回键关闭） */
    public void reportEvent(String event) {
        // The event string is sent unchanged as the action, so, for example, "close" goes to the
        // server as a close action.
        sendAction(event);
    }

    @Override
    public void onMessages(String channel, List messages) {
        if (TextUtils.equals(channel, "dialog")) {
            // Elements are cast to AgoraDialog. Messages are checked in order: a call or accept
            // while the app is in the background is handed to MessageManager and ends the loop,
            // and a reject or an accepted match invite returns, so any later messages in the list
            // are skipped.
            for (AgoraDialog dialogMessage : (List<AgoraDialog>)messages) {
                if ((dialogMessage.isCall() || dialogMessage.isAccept())
                        && BaseRuntimeData.getInstance().isBack()) {
                    MessageManager.getInstance().handleDialog(dialogMessage);
                    break;
                } else if (dialogMessage.isReject()){
                    //对方拒绝了拨打
                    //避免重复处理同一条拒绝消息
                    if (TextUtils.equals(lastDialogId , dialogMessage.getId())) {
                        return;
                    }
                    lastDialogId = dialogMessage.getId();
                    if (view != null) view.onRejectDialog();
                    return;
                } else if (TextUtils.equals(dialogMessage.getFr(), "fast_match") && dialogMessage.isFull()) {
                    // For example, a dialog that arrives again with the same id and action returns
                    // here, while the same id with a new action continues.
                    if (TextUtils.equals(lastAction , dialogMessage.getAction()) && TextUtils.equals(matchId , dialogMessage.getId())) {
                        return;
                    }
                    matchId = dialogMessage.getId();
                    lastAction = dialogMessage.getAction();
                    if (dialogMessage.isAccept()) {
                        AppApi.getAppServiceImpl().showAgoraDialog(dialogMessage);
                        return;
                    } else if (view != null) {
                        view.onMatchInvite(dialogMessage);
                    }
                }
            }
        } else if (TextUtils.equals(channel , "fast_match")) {
            // Each message goes to view.onFastMatchDialog. For view2, a close message calls
            // onTelriNexClose and any other message calls onDataRefresh.
            for (AgoraDialog message : (List<AgoraDialog>) messages) {
                if (view != null) view.onFastMatchDialog(message);
                if (view2 != null) {
                    if (message.isClose()) {
                        view2.onTelriNexClose();
                    } else {
                        view2.onDataRefresh();
                    }
                }
            }
        } else if (TextUtils.equals(channel , "order")) {
            // Only the first element is read, and an empty list throws IndexOutOfBoundsException.
            // A null order or an order number equal to lastOrderNo returns early.
            RechargeOrder rechargeOrder = (RechargeOrder) messages.get(0);
            if (rechargeOrder == null ||TextUtils.equals(lastOrderNo , rechargeOrder.getOrder_no())) {
                return;
            }
            lastOrderNo = rechargeOrder.getOrder_no();
            // getBalance is called without a null check, and only view, not view2, is told about a
            // diamond payment.
            if (TextUtils.equals(rechargeOrder.getBalance().getType() , "diamond") && view != null) {
                view.onDiamondPaid();
            }
        }
    }

    @Override
    public void onMessageStatus(int status) {

    }

    /**
     * Null until a successful fetch has stored the data.
     */
    public TelriNex getTelriNex() {
        return telriNex;
    }

    public ArrayList<User> getUsers() {
        return users;
    }
}
