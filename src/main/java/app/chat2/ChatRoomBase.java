/*
 * Turns server-driven router calls into UI shown on whichever activity RuntimeData or
 * BaseRuntimeData reports as current: dialogs, ring and gift animations, web pages and calls. Most
 * show methods fetch that activity, stop if it is null or fails Util.isActivityUseable, then build
 * and show one dialog. Several also read the top activity of the front task and act only when a
 * given class is on top; otherwise they send a confirmOrder("visit", "-1") request instead. The
 * shared state is sessionId (written by showBanner, read by getPageTitle), the per-page dynamics
 * map, and one lazily built GiftAnimationController that showGift and sendGift reuse and
 * hideLoading releases.
 */
package app.chat2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import qt.GiftMessage;
import app.api.AppApi;
import callback.WeexCallback;
import app.dialog.BecomeGuardDialog;
import app.dialog.ChatDialog;
import app.dialog.GiftPreviewDialog;
import app.dialog.NewUserDialog;
import app.dialog.RedPacketDialog;
import app.dialog.TipPopupDialog;
import app.dialog.TodayFateDialog;
import app.event.MessageManager;
import app.dialog2.ActionListDialog;
import app.dialog2.AudioSpeedDialog;
import app.dialog2.ConfirmDialog2;
import app.dialog2.GroupChatDialog;
import app.dialog2.GrowthUpgradeDialog;
import app.dialog2.InterActionDialog;
import app.dialog2.MakeMoneyDialog;
import app.dialog2.MaleChatDialog;
import app.dialog2.MatchBootDialog;
import app.dialog2.NoticeDialog;
import app.dialog2.RedBaoDialog;
import app.dialog2.RedBaoDialog3;
import app.dialog2.ReverseCallDialog;
import app.dialog2.SpeedPushDialog;
import app.dialog2.TipDialog;
import app.api2.BaseUrlRouter;
import threading.ThreadManager;
import app.ui2.DialogCallback;
import app.videocall2.CallDialogManager;

import com.app.activity.CoreActivity;
import com.app.activity.CustomizedWebActivity;
import com.app.activity.VipWebActivity;
import com.app.activity.WebActivity;
import com.app.dialog.InteractionExchangeDialog;
import com.app.dialog.TaskDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Operation;
import com.app.model.protocol.bean.RedBaoInfo;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.LocalManageUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.WLog;
import com.app.views.GiftView;
import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.dialog.SignInDialog;
import com.bravatro.pelsaro.view.RingGiftView;
import com.bravatro.giftanim.GiftAnimationController;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract; isAuthVersion, fragmentCallback and the openWebPage overload that takes an
 * activity class are used below but not declared here, so they are inherited.
 */
public abstract class ChatRoomBase extends BaseUrlRouter {


    /**
     * Starts as an empty string rather than null, so getPageTitle returns "" until showBanner
     * stores a sid.
     */
    public String sessionId = "";

    /**
     * Stays null until the first showGift or sendGift call, and hideLoading sets it back to null.
     * Each gift call installs a new callback on it before queuing its message.
     */
    public GiftAnimationController giftAnimator;
    /**
     * A Hashtable synchronizes each call and rejects null keys and values, so onDynamicUpdate
     * throws NullPointerException for a null page or dynamic, and getDynamic throws for a null
     * page.
     */
    public Map<String, Dynamic> dynamics = new Hashtable<>();


    /**
     * Does nothing; the title and content are ignored.
     */
    @Override
    public void showDialogMessage(String title, String content) {


    }

    /**
     * The action is compared with three literal values, and any other action is ignored. start_log
     * and stop_log set the static WLog.CAN_WRITE flag and also store the same value in SPManager
     * under one key.
     */
    @Override
    public void handleOperation(Operation operation) {
        if (TextUtils.equals(operation.getAction(), "start_log")) {
            WLog.CAN_WRITE = true;
            SPManager.getInstance().putBoolean("client_user_log_can_write", true);
            WLog.i("jdoe", "clientLog start_log");
        } else if (TextUtils.equals(operation.getAction(), "stop_log")) {
            WLog.i("jdoe", "clientLog stop_log");
            WLog.CAN_WRITE = false;
            SPManager.getInstance().putBoolean("client_user_log_can_write", false);
        } else if (TextUtils.equals(operation.getAction(), "report_log")) {
            WLog.i("jdoe", "clientLog report");
            // The upload is synchronous and returns the file's URL, so it runs on the background
            // executor. Flushing first puts buffered log lines into the file before it is read.
            ThreadManager.getInstance().backgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    WLog.flush();
                    // upload the log file, then report its url
                    String url = AppApi.getPaymentApi().uploadFile(WLog.getLogFileName(), "log");
                    // A null or empty URL counts as a failed upload, so the method returns without
                    // scheduling deletion and without reporting.
                    if (TextUtils.isEmpty(url)) {
                        MLog.i("jdoe", "阿里云上传失败");
                        return;
                    }
                    // deleteOnExit only schedules deletion for when the VM exits, so the file
                    // stays on disk for now.
                    new File(WLog.getLogFileName()).deleteOnExit();
                    reportUserLog(url);
                    MLog.i("jdoe", "fileOssUrl " + url);
                }
            });
        }
    }

    @Override
    public void callUser(User user, String type, String source) {
        CallDialogManager.getInstance().startCall(user, type, source);
    }

    @Override
    public void showTaskDialog(InterAction interAction) {
        CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        TaskDialog dialog = new TaskDialog(activity);
        dialog.show();
    }

    @Override
    public void showAgoraDialog(AgoraDialog agoraDialog) {
        showAgoraDialog(agoraDialog, false);

    }

    @Override
    public void openWebPage(String url, boolean showLoadingBar) {
        openWebPage(WebActivity.class, url, showLoadingBar);
    }

    /**
     * Passes the uploaded log URL to the payment API's cancelOrder call. A null response is logged
     * as a failure; otherwise the response's error_reason is logged.
     */
    public final void reportUserLog(String url) {
        AppApi.getPaymentApi().cancelOrder(url, new RequestDataCallback<BaseProtocol>(){
            @Override
            public void dataCallback(BaseProtocol object) {
                if (object == null) {
                    WLog.i("jdoe", "clientUserReport error");
                    return;
                }
                MLog.i("jdoe", object.getError_reason());
            }
        });
    }

    @Override
    public void showRedPacket(final RedPacket redPacket) {

        // The work is posted to the main executor, so callers may use any thread; the current
        // activity is read when the task runs, not at call time.
        ThreadManager.getInstance().mainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
                // A null redPacket only skips this log line; it is still passed to the dialog.
                if (null != redPacket) {
                    WLog.i("jdoe", "showRedPacketDialog: " + redPacket.toString());
                }
                if (!com.app.util.Util.isActivityUseable(activity)) {
                    return;
                }
                WLog.i("jdoe", "activity: " + activity.getClass().getSimpleName());
                RedPacketDialog redPacketDialog = new RedPacketDialog(activity, redPacket);
                redPacketDialog.show();
            }
        });
    }

    @Override
    public void showAgoraCall(AgoraDialog agoraDialog) {
        // No null or usability check is made on the current activity before the dialog is built.
        ReverseCallDialog dialog = new ReverseCallDialog(BaseRuntimeData.getInstance().getCurrentActivity(), agoraDialog);
        dialog.show();
    }

    @Override
    public void showNoticeDialog(InterAction interAction) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        NoticeDialog dialog = new NoticeDialog(activity, interAction);
        dialog.show();
    }

    @Override
    public void openVipWebPage(String url, boolean showLoadingBar) {
        openWebPage(VipWebActivity.class, url, showLoadingBar);
    }

    /**
     * Synchronizing on this makes concurrent calls add their ring views one at a time. A null ring
     * or an empty image URL returns before anything is added.
     */
    @Override
    public void playRing(Ring ring, boolean reveive) {
        synchronized (this) {
            if (ring == null || TextUtils.isEmpty(ring.getImage_url())) {
                return;
            }
            MLog.e("ring", "showAccostAnimation " + reveive);
            AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
            if (!com.app.util.Util.isActivityUseable(activity)) {
                return;
            }
            // The content frame holds the activity's whole layout, so the ring view is laid over
            // the page. Each call adds a new view with the same id.
            ViewGroup container = activity.findViewById(android.R.id.content);
            RingGiftView giftView = new RingGiftView(activity);
            giftView.setId(R.id.fl_ring_gift);
            giftView.setReceiver(reveive);
            container.addView(giftView);
            MLog.i("pdoe", "图片url:" + ring.getImage_url());
            giftView.addGift(ring.getImage_url());
        }
    }

    @Override
    public void showTodayFateDialog(InterAction interAction) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity == null){
            return;
        }
        TodayFateDialog dialog = new TodayFateDialog(activity, interAction);
        dialog.show();
    }

    /**
     * The top activity of the front task is checked against the main activity class name. If it
     * matches, the dialog is shown. Any other top activity sends a "visit" confirmOrder with id
     * "-1" and an empty callback, and shows nothing. A null ActivityManager or a null topActivity
     * returns silently.
     */
    @Override
    public void showSpeedPushDialog(InterAction interAction) {
        CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        ActivityManager am = getActivityManager(activity);
        if (am == null) {
            return;
        }
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        if (cn == null) {
            return;
        }
        if (TextUtils.equals(cn.getClassName(), "com.bravatro.assemble.activity.MainActivity")) {
            SpeedPushDialog dialog = new SpeedPushDialog(activity, interAction);
            dialog.show();
        } else {
            RequestDataCallback callback = new RequestDataCallback<>();
            AppApi.getPaymentApi().confirmOrder("visit", "-1", callback);
            MLog.i("rroe", "不是在MainActivity 拦截");
        }

    }

    /**
     * Any exception from getSystemService is caught and printed, and null is returned; every
     * caller treats null as a reason to stop.
     */
    public ActivityManager getActivityManager(Activity activity) {
        ActivityManager am = null;
        try {
            am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return am;
    }

    @Override
    public void showTipPopupDialog(InterAction interAction) {
        CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        // A null tip_popup returns before the running-task lookup, so no "visit" request is sent
        // in that case.
        TipPopup tipPopup = interAction.getTip_popup();
        if (tipPopup == null) {
            return;
        }
        ActivityManager am = getActivityManager(activity);
        if (am == null) {
            return;
        }
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        if (cn == null) {
            return;
        }
        if (TextUtils.equals(cn.getClassName(), "com.bravatro.assemble.activity.MainActivity")) {
            TipPopupDialog dialog = new TipPopupDialog(activity, tipPopup);
            // fragmentCallback is inherited and becomes the dialog's listener. Only this tip-popup
            // path sets one; showPopupTipDialog does not.
            dialog.setListener(fragmentCallback);
            dialog.show();
        } else {
            RequestDataCallback callback = new RequestDataCallback<>();
            AppApi.getPaymentApi().confirmOrder("visit", "-1", callback);
            MLog.i("rroe", "不是在MainActivity 拦截");
        }
    }

    @Override
    public Map<String, Dynamic> getDynamics() {
        // Returns the field itself, so callers see later updates made by onDynamicUpdate.
        return dynamics;
    }

    @Override
    public void onDynamicUpdate(String page, Dynamic dynamic) {
        // An entry already stored for the same page is replaced.
        dynamics.put(page, dynamic);
    }

    @Override
    public Dynamic getDynamic(String page) {
        // Returns null when the page has no stored entry.
        return dynamics.get(page);
    }

    @Override
    public void showMaleChatDialog(InterAction interAction) {
        // No null or usability check is made here, unlike the guarded dialog methods.
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        MaleChatDialog dialog = new MaleChatDialog(activity, interAction);
        dialog.show();
    }


    @Override
    public void clearPage() {
        // logoutUser calls this last, after the message connection has stopped.
        CallDialogManager.getInstance().refreshDialog();
    }

    /**
     * showLogoutConfirmDialog reaches this with the interaction's sid as showUiModel and an empty
     * content.
     */
    @Override
    public void logoutUser(String showUiModel, String content) {
        // The order matters: the superclass logout runs first, then the language is reset to index
        // 0 and the "lang" header updated, then the login flag is cleared and the message
        // connection stopped, and clearPage comes last.
        super.logoutUser(showUiModel, content);
        resetLanguage();
        BaseRuntimeData.getInstance().setLoginStatus(false);
        MessageManager.getInstance().stopConnection();
        clearPage();
    }

    /**
     * Saves language index 0, reads the saved locale back, and sets it as the common "lang" field
     * that HTTPCaller sends. With no current activity nothing changes: both the stored language
     * and the header stay as they were.
     */
    public final void resetLanguage() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            LocalManageUtil.saveSelectLanguage(activity, 0);
            String locale = LocalManageUtil.getLocalSaveLanguage(activity);
            HTTPCaller.Instance().updateCommonField("lang", locale);
        }
    }

    /**
     * Status selects the dialog. 0 opens RedBaoDialog in mode 0, 1 opens RedBaoDialog3 by packet
     * id, and 2 opens RedBaoDialog in mode 1; any other status shows nothing. The activity is not
     * checked first.
     */
    @Override
    public void showRedBaoDialog(InterAction interAction) {
        RedBaoInfo redBaoInfo = interAction.getRed_packet();
        if (redBaoInfo.getStatus() == 0) {
            RedBaoDialog redBaoDialog = new RedBaoDialog(RuntimeData.getInstance().getCurrentCoreActivity(), redBaoInfo, 0, "chat");
            redBaoDialog.show();
            // The listener is attached after show() and its body is empty, so status changes have
            // no effect here.
            redBaoDialog.setListener(new RedBaoDialog.RedBaoOpenListener() {
                @Override
                public void onStatusChanged(int result) {
                }
            });
        } else if (redBaoInfo.getStatus() == 1) {
            RedBaoDialog3 redBaoDialog3 = new RedBaoDialog3(RuntimeData.getInstance().getCurrentCoreActivity(), redBaoInfo.getRed_packet_id());
            redBaoDialog3.show();
        } else if(redBaoInfo.getStatus() == 2){
            RedBaoDialog redBaoDialog2 = new RedBaoDialog(RuntimeData.getInstance().getCurrentCoreActivity(),redBaoInfo, 1,"chat" );
            redBaoDialog2.show();
        }
    }

    /**
     * Uses the same main-activity gate as showSpeedPushDialog: the dialog shows only when that
     * class is on top, and otherwise the "visit" request is sent.
     */
    @Override
    public void showGrowthUpgradeDialog(InterAction interAction) {
        CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        ActivityManager am = getActivityManager(activity);
        if (am == null) {
            return;
        }
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        if (cn == null) {
            return;
        }
        if (TextUtils.equals(cn.getClassName(), "com.bravatro.assemble.activity.MainActivity")) {
            GrowthUpgradeDialog growthUpgradeDialog = new GrowthUpgradeDialog(activity, interAction);
            growthUpgradeDialog.show();
        } else {
            RequestDataCallback callback = new RequestDataCallback<>();
            AppApi.getPaymentApi().confirmOrder("visit", "-1", callback);
            MLog.i("rroe", "不是在MainActivity 拦截");
        }
    }

    @Override
    public void showTipDialog(InterAction interAction) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        // The activity and the tip_popup are passed without checks, so either may be null.
        TipDialog tipDialog = new TipDialog(activity, interAction.getTip_popup());
        tipDialog.show();
    }

    @Override
    public void showVipBonus(InterAction interAction) {
        // This and showDailyBonus do the same thing: on the main thread they show a SignInDialog
        // if there is a current activity. The interAction argument is not used.
        ThreadManager.getInstance().mainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
                if (activity == null) {
                    return;
                }
                SignInDialog signInDialog = new SignInDialog(activity);
                signInDialog.show();
            }
        });
    }

    @Override
    public void showDailyBonus(InterAction interAction) {
        ThreadManager.getInstance().mainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
                if (activity == null) {
                    return;
                }
                SignInDialog signInDialog = new SignInDialog(activity);
                signInDialog.show();
            }
        });
    }

    @Override
    public void showMatchBootDialog(InterAction interAction) {
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(ac)) {
            return;
        }
        MatchBootDialog dialog = new MatchBootDialog(ac, interAction);
        dialog.show();
    }

    @Override
    public void showInterActionDialog(InterAction interAction) {
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(ac)) {
            return;
        }
        InterActionDialog dialog = new InterActionDialog(ac, interAction);
        dialog.show();
    }

    @Override
    public void showInteractionExchangeDialog(InterAction interAction) {
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(ac)) {
            return;
        }
        ActivityManager am = getActivityManager(ac);
        if (am == null) {
            return;
        }
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        if (cn == null) {
            return;
        }

        // Shown only when the top activity is neither the chat activity nor WebActivity. For
        // example, a top of the main activity passes both tests and shows the dialog, while a top
        // of WebActivity shows nothing. Unlike the main-activity gates, no request is sent here.
        if (!TextUtils.equals(cn.getClassName(), "com.bravatro.assemble.activity.ChatActivity")) {
            if (!TextUtils.equals(cn.getClassName(), "com.app.activity.WebActivity")) {
                InteractionExchangeDialog dialog = new InteractionExchangeDialog(ac, interAction);
                dialog.show();
            }
        }
    }

    @Override
    public void showPopupTipDialog(InterAction interAction) {
        AppCompatActivity ac = BaseRuntimeData.getInstance().getCurrentActivity();
        // Shows TipPopupDialog with no listener and no activity check. This differs from
        // showTipPopupDialog, which is gated and sets fragmentCallback.
        TipPopupDialog dialog = new TipPopupDialog(ac, interAction.getTip_popup());
        dialog.show();
    }

    @Override
    public void showGroupChatDialog(InterAction interAction) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        GroupChatDialog dialog = new GroupChatDialog(activity, interAction);
        dialog.show();
    }

    @Override
    public void showBecomeGuardDialog(InterAction interAction) {
        // guard_popup is read before any checks, and the dialog is built before the branch, so
        // both branches show the same instance.
        GuardInfo guardInfo = interAction.getGuard_popup();
        Activity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        ActivityManager am = getActivityManager(activity);
        if (am == null) {
            return;
        }
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        ComponentName cn = info.topActivity;
        if (cn == null) {
            return;
        }
        BecomeGuardDialog newGuardDialog = new BecomeGuardDialog(activity, guardInfo);
        // When the chat activity is on top, a "visit" request is sent, and closing or confirming
        // the dialog finishes that activity. On any other top activity the dialog is shown with no
        // listener, and the page stays open.
        if (TextUtils.equals(cn.getClassName(), "com.bravatro.assemble.activity.ChatActivity")) {
            RequestDataCallback callback = new RequestDataCallback<>();
            AppApi.getPaymentApi().confirmOrder("visit", "-1", callback);
            newGuardDialog.setListener(new BecomeGuardDialog.GuardDialogListener() {
                @Override
                public void close() {
                    activity.finish();
                }

                @Override
                public void onConfirm() {
                    activity.finish();
                }
            });
            newGuardDialog.show();
        } else {
            newGuardDialog.show();
        }

    }

    @Override
    public void showActionListDialog(InterAction interAction) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        // Like showMakeMoneyDialog, this makes no activity check before building the dialog.
        ActionListDialog dialog = new ActionListDialog(activity, interAction);
        dialog.show();
    }

    @Override
    public void showMakeMoneyDialog(InterAction interAction) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        MakeMoneyDialog dialog = new MakeMoneyDialog(activity, interAction);
        dialog.show();
    }

    @Override
    public void showNewUserDialog(InterAction interAction) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(activity)) {
            return;
        }
        NewUserDialog dialog = new NewUserDialog(activity, interAction);
        dialog.show();
    }

    @Override
    public void showAudioSpeedDialog(InterAction interAction) {
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(ac)) {
            return;
        }
        AudioSpeedDialog dialog = new AudioSpeedDialog(ac, interAction);
        dialog.show();
    }

    @Override
    public void showLogoutConfirmDialog(InterAction interAction) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ConfirmDialog2 dialog = new ConfirmDialog2(activity, interAction.getTitle(), interAction.getContent());
        // Only confirm is handled. It logs the user out with the interaction's sid, which runs the
        // full logoutUser sequence.
        dialog.setCallback(new DialogCallback() {
            @Override
            public void confirm(Dialog dialog) {
                logoutUser(interAction.getSid(), "");
            }
        });
        dialog.show();
    }


    @Override
    public void hideLoading() {
        // The animator is dropped after release, so the next gift creates a new controller.
        if (giftAnimator != null) {
            giftAnimator.release();
            giftAnimator = null;
        }
    }

    @Override
    public boolean isInWebActivity() {
        // instanceof is false for a null current activity and true for WebActivity or any subclass
        // of it.
        return RuntimeData.getInstance().getCurrentActivity() instanceof WebActivity;
    }

    /**
     * With a 6000 ms total and a 2000 ms interval, onTick runs at about 6000, 4000 and 2000 ms
     * remaining. Each tick sets top-app to false only while the app is in the background and a
     * context exists. onFinish then sets it to true whatever the state, even with a null context.
     * CountDownTimer posts through a Handler, so it must be started on a thread that has a Looper.
     */
    public final void startTopAppTimer() {
        new CountDownTimer(6000, 2000) {
            @Override
            public void onTick(long l) {
                Context context = RuntimeData.getInstance().getContext();
                if (context != null && RuntimeData.getInstance().isBack()) {
                    MLog.i("pdoe", "AppUtil.setTopApp false");
                    BaseUtil.setTopApp(context, false);
                }
            }

            @Override
            public void onFinish() {
                Context context = RuntimeData.getInstance().getContext();
                MLog.i("pdoe", "AppUtil.setTopApp true");
                BaseUtil.setTopApp(context, true);

            }
        }.start();
    }

    @Override
    public void showChatMessages(List<ChatMsgDM> list) {
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (!com.app.util.Util.isActivityUseable(ac)) {
            return;
        }
        ChatDialog dialog = new ChatDialog(ac, list);
        dialog.show();
    }

    @Override
    public boolean isPageVisible() {
        boolean isVisible = false;
        // Reports visible only while CallDialogManager says a call is busy; every other screen
        // state returns false.
        if (CallDialogManager.getInstance().isBusy()) {
            isVisible = true;
        }
        return isVisible;
    }

    @Override
    public String getPageTitle() {
        return sessionId;
    }

    @Override
    public void showBanner(String sid) {
        // Every non-empty sid starts a separate timer, so repeated calls run overlapping timers.
        // The sid is stored even when empty or null.
        if (!TextUtils.isEmpty(sid)) {
            startTopAppTimer();
        }
        this.sessionId = sid;
    }

    @Override
    public void openWebPageByType(String url, boolean showLoadingBar) {
        // isAuthVersion selects plain WebActivity, and otherwise CustomizedWebActivity is opened.
        if(isAuthVersion()){
            openWebPage(WebActivity.class, url, showLoadingBar);
        } else {
            openWebPage(CustomizedWebActivity.class, url, showLoadingBar);
        }
    }

    public void showAgoraDialog(AgoraDialog agoraDialog, boolean isCanceledOnTouchOutside) {
        CallDialogManager.getInstance().showDialog(agoraDialog, isCanceledOnTouchOutside);
    }

    /**
     * A null gift returns before the animator is created. The controller is built once from the
     * runtime context and then reused.
     */
    @Override
    public void showGift(Gift gift, GiftView.GiftCallback callback) {
        if (gift == null) {
            return;
        }
        if (giftAnimator == null) {
            giftAnimator = new GiftAnimationController(RuntimeData.getInstance().getContext());
        }
        giftAnimator.setCallback(new GiftAnimationController.GiftAnimCallback() {
            @Override
            public Gift getGift() {
                placeGiftView(true);
                return gift;
            }

            @Override
            public void onClick() {
                // Only a non-null callback that reports an invalid receiver blocks the preview.
                // With a null callback the preview still opens, and a send from it is dropped.
                if (callback != null && !callback.isReceiverValid()) {
                    return;
                }
                final GiftPreviewDialog gmd = new GiftPreviewDialog(BaseRuntimeData.getInstance().getCurrentActivity(), gift);
                gmd.setListener(new GiftPreviewDialog.GiftSendListener() {
                    @Override
                    public void onGiftSend(Gift gift) {
                        if (callback != null) {
                            callback.onSendGift(gift);
                        }
                    }
                });
                gmd.show();
            }
        });

        // Sender name, avatar and ids are left empty or -1 because only the gift is known. The
        // flag is true for any type other than "normal", including a null type. The count is given
        // to the constructor and set again.
        GiftMessage gmgm = new GiftMessage("", "", -1, -1,
                "", gift.getImage_url(), gift.getSvga_url(), gift.getNum(), gift.getContent(), !"normal".equals(gift.getType()), gift.getHighlight());
        gmgm.setNum(gift.getNum());
        giftAnimator.addGiftMessage(gmgm);
    }

    @Override
    public void sendGift(Gift gift) {
        if (gift == null) {
            return;
        }
        if (giftAnimator == null) {
            giftAnimator = new GiftAnimationController(RuntimeData.getInstance().getContext());
        }
        // Same setup as showGift, but placeGiftView(false) uses the main container, and onClick
        // keeps the interface's default behaviour.
        giftAnimator.setCallback(new GiftAnimationController.GiftAnimCallback() {
            @Override
            public Gift getGift() {
                placeGiftView(false);
                return gift;
            }

            @Override
            public void onClick() {
                GiftAnimationController.GiftAnimCallback.super.onClick();
            }
        });

        // The sender and receiver are dereferenced directly, so a gift passed here must carry
        // both.
        GiftMessage gmgm = new GiftMessage(gift.getSender().getNickname(), gift.getSender().getAvatar_url(),
                gift.getSender().getId(), gift.getReceiver().getId(),
                gift.getName(), gift.getImage_url(), gift.getSvga_url(), gift.getNum(), gift.getContent(), !"normal".equals(gift.getType()),
                gift.getHighlight());
        gmgm.setNum(gift.getNum());
        giftAnimator.addGiftMessage(gmgm);
    }

    /**
     * An open call dialog view always takes precedence and is set as the main container, whatever
     * isSendGift is. Otherwise the container comes from the current page: true sets it as the
     * preview container, and false sets it as the main one.
     */
    public final void placeGiftView(boolean isSendGift) {
        // an open call dialog hosts the animation instead of the current page
        if (CallDialogManager.getInstance().getDialogView() != null) {
            giftAnimator.setContainer(CallDialogManager.getInstance().getDialogView());
            return;
        }
        AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
        if (ac == null) {
            // With no current activity, whatever container the controller held before is kept.
            return;
        }
        ViewGroup vg = ac.findViewById(android.R.id.content);
        ViewGroup container;
        // The container is looked up by id first, so repeated gifts reuse one container instead of
        // adding a new one each time.
        if (vg.findViewById(R.id.rl_gift_container) != null) {
            container = vg.findViewById(R.id.rl_gift_container);
        } else {
            // Inflating with a null parent drops the root's layout attributes, so addView gives
            // the container the content frame's default layout params.
            container = (ViewGroup) LayoutInflater.from(ac).inflate(R.layout.layout_gift_contain, null);
            vg.addView(container);
        }

        if (isSendGift) {
            giftAnimator.setPreviewContainer(container);
        } else {
            giftAnimator.setContainer(container);
        }
    }

    /**
     * Empty hook: the URL-list callback is never invoked, so anything waiting on it gets no
     * response.
     */
    @Override
    public void onUrlListLoaded(RequestDataCallback<ProtocolUrlListP> urlListCallback) {

    }

    /**
     * Empty hooks: the login check, page loaded and pause callbacks do nothing here.
     */
    @Override
    public void onLoginCheck() {

    }

    /**
     * Empty hook: the themes callback is never invoked.
     */
    @Override
    public void onThemesLoaded(RequestDataCallback<ClientThemesP> themesCallback) {

    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void onPauseHook() {

    }

    /**
     * Empty hook: the share data is ignored.
     */
    @Override
    public void onShare(ShareB shareB) {

    }

    @Override
    public void openMineDynamic() {

    }

    /**
     * Empty hook: the params are ignored and the WeexCallback is never called back.
     */
    @Override
    public void onCustomEvent(String params, WeexCallback callback) {

    }
}
