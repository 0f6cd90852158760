/*
 * Coordinates the app's single call dialog. Every incoming or outgoing call message passes through
 * showDialog, which does one of these: forwards it to remoteHandler, drops it while an outgoing
 * call is pending, updates the visible dialog, queues it in DialogQueue, closes the matching call,
 * or builds and shows a new CallDialog. The shared state is the calling flag, currentCall and
 * dialog. closeListener clears that state when the dialog closes or is released. dismissListener
 * hands the next queued message to DialogQueue, whose CommandListener re-enters showCall after 500
 * ms on the main executor.
 */
package app.videocall2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.AppApi;
import app.presenter2.ImageLoadPresenter;
import app.rechargeDialog.DialogCallback;
import app.videocall.VideoEngineManager;

import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import com.app.calldialog.R;
import com.app.calldialog.dialog.CallDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SoundManager;
import com.app.util.Util;

import org.greenrobot.eventbus.EventBus;

import threading.ThreadManager;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import app.floatview.FloatWindowManager;

public class CallDialogManager {

    /**
     * Set by startCall just before the outgoing dialog is shown, and cleared by closeListener's
     * close and onDialogChanged. While it is true, showDialog drops incoming call and accept
     * messages that are not from the caller side, and isBusy reports true.
     */
    public boolean calling = false;

    /**
     * Created lazily by getInstance. Creating it also registers commandListener with DialogQueue,
     * so the queue is wired up on first use.
     */
    public static CallDialogManager instance;
    /**
     * Held around the steps in showDialog that update, close or create the dialog, and released in
     * that method's finally block.
     */
    public ReentrantLock lock = new ReentrantLock();
    /**
     * Replaced by showDialog when a new dialog is built, and set back to null by
     * closeListener.onReleased.
     */
    public CallDialog dialog;

    /**
     * Holds the message the dialog is showing. Dialog updates and close, cancel, timeout and
     * reject messages only act when their id matches this one.
     */
    public AgoraDialog currentCall;

    /**
     * As a field initializer this runs before the constructor body, so it is already non-null when
     * it is registered with DialogQueue.
     */
    public DialogQueue.DialogListener commandListener = new CommandListener(this);



    public static CallDialogManager getInstance() {
        if (instance == null) {
            instance = new CallDialogManager();
        }
        return instance;
    }

    /**
     * When non-null, showDialog passes every non-null message to it and does none of its own
     * handling.
     */
    public DialogCallback remoteHandler;

    public CallDialogManager() {

        // Called only for its side effect; the returned api is not kept.
        AppApi.getCallApi();
        DialogQueue.getInstance().setListener(commandListener);
    }

    private ImageLoadPresenter presenter2 = new ImageLoadPresenter(-1);

    /**
     * @param toastId toast内容id，小于等于0时使用默认提示
     * @param showToast 是否要自动提示toast
     * @return 是否正在通话中
     */

    public boolean checkCallAndToast(boolean showToast, int toastId) {
        // Stays 0 unless a busy source is found. So with no busy state and a non-positive toastId,
        // no toast is shown.
        int toastStringId = 0;
        boolean busy = false;
        if (SoundManager.getInstance().isCallLevel()) {
            busy = true;
            toastStringId = R.string.video_chat_in_dialoging;
        }
        if (VideoEngineManager.getInstance().isInCall()) {
            busy = true;
            toastStringId = R.string.video_chat_in_dialoging;
        }


        // Example: checkCallBusy passes -1, so the default busy text is shown only when busy. A
        // positive id from the caller is shown even when not busy, as long as showToast is true.
        if (toastId <= 0) {
            toastId = toastStringId;
        }

        if ((toastId > 0) && showToast) {
            showToast5(toastId);
        }

        return busy;
    }


    /**
     * Shows the toast only when the current activity is a CoreActivity; otherwise the message is
     * dropped silently.
     */
    public final void showToast5(int toastId) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity instanceof CoreActivity) {
            ((CoreActivity) activity).showToast(toastId);
        }
    }


    /**
     * 判断是否正在通话中
     * @param showToast 是否要自动提示toast
     */

    public boolean checkCallBusy(boolean showToast) {

        // -1 selects the default busy message.
        return checkCallAndToast(showToast, -1);
    }


    public boolean toastIfCallBusy() {
        return checkCallBusy(true);
    }

    /**
     * 接通对话框
     */

    public synchronized void showCall(AgoraDialog dialog) {

        // Passing false marks the message as not originating here. That enables the calling-state
        // and closed-call checks in showDialog.
        showDialog(dialog, false);

    }

    /**
     * 呼叫
     * @param receiver     接收人
     * @param callerName   呼叫类型
     * @param previousText 确认内容
     */


    public synchronized void startCall(User receiver, String callerName, String previousText) {

        // Builds an outgoing single-call message with the local user as sender. No id is set here.
        AgoraDialog voiceCallMessage = new AgoraDialog();
        voiceCallMessage.setAction("call");
        voiceCallMessage.setFr("single");
        voiceCallMessage.setConfirm(previousText);
        // Intercept and child_fr are copied only when non-empty, so empty values on the receiver
        // leave the message's own values in place.
        if (!TextUtils.isEmpty(receiver.getIntercept())) {
            voiceCallMessage.setIntercept(receiver.getIntercept());
        }
        if (!TextUtils.isEmpty(receiver.getChild_fr())) {
            voiceCallMessage.setChild_fr(receiver.getChild_fr());
        }
        voiceCallMessage.setType(callerName);


        voiceCallMessage.setSender(BaseRuntimeData.getInstance().getUser());
        voiceCallMessage.setReceiver(receiver);

        // The busy check runs after the message is built. When busy, nothing is shown and calling
        // is left as it was.
        if (isBusy()) {
            toastIfCallBusy();
            return;
        }


        // calling is raised before showDialog so that incoming call messages arriving meanwhile
        // are rejected. closeListener or onDialogChanged lowers it again.
        calling = true;
        getInstance().showDialog(voiceCallMessage, true);
    }

    /**
     * Busy when an unfinished dialog exists, when the video engine reports a call, or while
     * calling is set. checkCallAndToast, by contrast, looks only at the sound level and the
     * engine.
     */
    public boolean isBusy() {

        if ((dialog != null) && (!dialog.hasFinished)) {
            return true;
        }
        if (VideoEngineManager.getInstance().isInCall()) {
            return true;
        }
        return calling;
    }

    public void refreshDialog() {
        CallDialog dialog = CallDialogManager.getInstance().getDialog();
        // Hangs up only an outgoing dialog whose call has not connected in the video engine.
        if (dialog != null && dialog.isCaller && !VideoEngineManager.getInstance().isInCall()) {
            CallDialogManager.getInstance().getDialog().hangUpSafely();
        }
    }

    public CallDialog getDialog() {
        return this.dialog;
    }

    public AgoraDialog getCurrentCall() {
        return currentCall;
    }

    /**
     * 对话框已隐藏但仍在通话中
     */

    public boolean isDialogHidden() {
        return ((dialog != null) && (!dialog.isShowing()) && VideoEngineManager.getInstance().isInCall());
    }

    /**
     * 正在视频时，获取通话框
     */

    public RelativeLayout getDialogView() {
        // Returns null when no dialog is showing, so callers must handle null.
        if (dialog != null && dialog.isShowing()) {
            return dialog.getGiftContainer();
        }
        return null;
    }


    /**
     * Handles CallDialog callbacks. close resets the call state and may finish the current
     * activity, onDialogChanged adopts the updated message, and onReleased drops the dialog
     * reference.
     */
    public CallDialog.CallDialogListener closeListener = new CallDialog.CallDialogListener() {
        @Override
        public void close() {
            FloatWindowManager.destroy("floatwindow_call_dialog_tag");
            // The state is cleared first, so the early returns below never leave calling or
            // currentCall set.
            currentCall = null;
            calling = false;
            MLog.i("tavo", "close isGettingDialog");
            CoreActivity coreActivity = RuntimeData.getInstance().getCurrentCoreActivity();
            if (Util.isActivityUseable(coreActivity)) {
                ActivityManager activityManager = getActivityManager(coreActivity);
                if (activityManager == null) {
                    return;
                }
                // Checks only the top activity of the first running task. When it is one of three
                // named activity classes, a close action is sent to the call api with an audio,
                // video or empty type, and the current activity is finished.
                ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
                if (topActivity == null) {
                    return;
                }
                if (TextUtils.equals(topActivity.getClassName(), "com.bravatro.assemble.activity.TelriNexActivity")) {
                    AppApi.getCallApi().sendAction("close", "audio", null);
                    MLog.i("merek", "速配成功后关闭速配");
                    RuntimeData.getInstance().getCurrentCoreActivity().finish();
                } else if (TextUtils.equals(topActivity.getClassName(), "com.bravatro.assemble.activity.VideoSpeedActivity")) {
                    AppApi.getCallApi().sendAction("close", "video", null);
                    EventBus.getDefault().post(6);
                    MLog.i("merek", "速配成功后关闭速配");
                    RuntimeData.getInstance().getCurrentCoreActivity().finish();
                } else if (TextUtils.equals(topActivity.getClassName(), "com.bravatro.assemble.activity.GeneralSpeedActivity")) {
                    AppApi.getCallApi().sendAction("close", "", null);
                    RuntimeData.getInstance().getCurrentCoreActivity().finish();
                }
            }
        }

        @Override
        public void onDialogChanged(AgoraDialog message) {

            // currentCall is replaced only when it has no id yet, for example the message built by
            // startCall, which sets none.
            if (currentCall != null && (TextUtils.isEmpty(currentCall.getId()))) {
                currentCall = message;
            }
            calling = false;
        }

        @Override
        public void onReleased() {

            // Only the reference is dropped. showDialog then treats the slot as empty, and
            // dismissListener returns early.
            dialog = null;
        }

        // Returns null when getSystemService throws, which makes close return early.
        public ActivityManager getActivityManager(Activity context) {
            ActivityManager activityManager = null;
            try {
                activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return activityManager;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Activity activity = RuntimeData.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            Context context = RuntimeData.getInstance().getContext();
            if (context == null) {
                return;
            }
            // When the app is in the foreground and a call exists, the floating window is removed
            // and the call is re-shown in narrow mode. Otherwise the app is brought to the front.
            if (!RuntimeData.getInstance().isBack() && currentCall != null) {

                FloatWindowManager.destroy("floatwindow_call_dialog_tag");
                currentCall.setNarrowDialog(true);
                showCall(currentCall);

            } else {
                BaseUtil.setTopApp(context, true);
            }
        }
    };


    /**
     * 处理通话消息：显示、更新、排队或关闭对话框
     */

    public synchronized void showDialog(AgoraDialog target, boolean isCaller) {

        if (target == null) {  // 判空并退出
            MLog.i("lorin", "voiceCall==null");
            return;
        }

        if (remoteHandler != null) {
            remoteHandler.showDialog(target);
            return;
        }

        MLog.i("tavo", target.toString());
        // The direction is recorded on the message before any check, so it is set even when the
        // message is dropped later.
        target.setICall(isCaller);


        //  被邀请期间，拒绝去电、来电；或者已经在通话中，拒绝新的来电；
        if ((!isCaller) && calling) {

            // While an outgoing call is pending, incoming call and accept messages are dropped.
            // The one exception is a speed-match accept whose id matches currentCall, which
            // continues so the dialog can update. Other actions, such as close, still pass.
            if (target.isCall() || target.isAccept()) {
                MLog.i("正在呼叫别人" + target.getAction());

                //对方同意了速配，需要走完正常流程
                if (target.isSpeedingFast() && target.isAccept() && currentCall != null && TextUtils.equals(currentCall.getId(), target.getId())) {
                } else {
                    return;
                }
            }

        }


        //  对话框已关闭时不再处理
        if (CallDialog.callManager != null && !TextUtils.isEmpty(target.getId()) && CallDialog.callManager.isLastClosedCall(target.getId()) && !isCaller) {
            // A non-caller message for a call already recorded as closed triggers
            // closeWithTimeout. If the dialog is visible, the message is also passed to
            // onManualCloseChanged. It never opens a dialog.
            MLog.r("dialog already close:" + target.getId());
            CallDialog.callManager.closeWithTimeout(target.getId(), false);
            if (dialog != null && dialog.isShowing()) {
                dialog.onManualCloseChanged(target);
            }
            return;
        }

        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();

        if (activity == null) {
            MLog.i("lorin", "activity==null");
            return;
        }

        // For the user's own messages, the camera starts muted unless the per-user open_camera
        // preference is true, and this applies only when no engine call runs; a missing key means
        // muted. An accept with a different id while currentCall is an outgoing call closes the
        // current dialog first.
        if (target.isBelongToMe()) {
            if (!VideoEngineManager.getInstance().isInCall()) {
                target.setMuteVideo(!SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_camera", false));
            }
            if (target.isAccept() && currentCall != null && currentCall.isCall()
                    && (!TextUtils.equals(target.getId(), currentCall.getId()))
                    && dialog != null) {
                MLog.r("ws推送关闭对话框");
                dialog.close();
            }
        } else { //  不是我的消息，结束当前的对话窗即可
            // A message not belonging to this user with currentCall's id hangs up the dialog and
            // stops here. Any other id continues below.
            if ((dialog != null) && (currentCall != null) && (TextUtils.equals(target.getId(), currentCall.getId()))) {
                dialog.hangUpSafely();
                return;
            }
        }

        try {

            // Every step below that reads or replaces dialog and currentCall runs while the lock
            // is held.
            lock.lock();

            if ((dialog != null) && (dialog.isShowing())) { // 对话框正在显示时，更新当前通话或排队等待

                MLog.r("lorin", "dialog action:" + target.getId() + " " + target.getAction());

                // With the same id, the message replaces currentCall and the dialog refreshes in
                // place.
                if ((currentCall != null) && (TextUtils.equals(currentCall.getId(), target.getId()))) {
                    currentCall = target;
                    dialog.onCallUpdate(currentCall);

                    return;
                }

                // A different id is queued and dispatched after the current dialog is dismissed,
                // but it is dropped while an engine call runs.
                if (!VideoEngineManager.getInstance().isInCall()) {
                    DialogQueue.getInstance().enqueue(target);
                }

                return;
            }

            // With no dialog showing, terminal actions only clean up a matching currentCall and
            // toast the message body. They never open a dialog, even when the id does not match.
            if (target.isClose() || target.isCancel() || target.isTimeout() || target.isReject()) {

                if ((currentCall != null) && (TextUtils.equals(currentCall.getId(), target.getId()))) {

                    MLog.r("lorin", "dialog:" + target.getId() + " action:" + target.getAction());

                    // currentCall is cleared only when there was a dialog to close.
                    if (dialog != null) {
                        dialog.close();
                        currentCall = null;
                    }


                    FloatWindowManager.destroy("floatwindow_call_dialog_tag");

                    if (activity instanceof SimpleCoreActivity) {
                        ((SimpleCoreActivity) activity).showToast(target.getBody());
                    }
                }

                return;
            }



            MLog.r("ASID:" + RuntimeData.getInstance().getAppSessionId() + " AppVer:" + Util.getVersionName(activity) + " agoraVer:" + VideoEngineManager.getInstance().getVersion());

            MLog.r("dialog:" + target.getId() + " back:" + RuntimeData.getInstance().getBack());


            if (Util.isActivityUseable(activity)) {

                // currentCall is set before the dialog is built because closeListener and
                // dismissListener read it.
                currentCall = target;

                dialog = null;
                dialog = new CallDialog(activity, target, closeListener);
                // Without this listener the queue would never move on after the dialog is
                // dismissed.
                dialog.setOnDismissListener(dismissListener);

                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    MLog.r("VideoChatDialog.showErr " + target.getId() + "_" + e.getMessage());
                    // If show fails, the new dialog is closed rather than left in place.
                    dialog.close();
                }

                return;
            }

            // Reached when the activity is unusable; the message is dropped without showing
            // anything.
            MLog.r("lorin", "dialog:" + target.getId() + " activity unable  return ");
        } finally {
            lock.unlock();
        }
    }


    /**
     * Acts only while no engine call runs. After a hang-up it passes currentCall to the queue. For
     * an outgoing call dismissed without hang-up, it first watches up to 5 seconds for a chance to
     * show the call again.
     */
    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {

            if (getDialog() == null) {
                return;
            }

            if (!VideoEngineManager.getInstance().isInCall()) {
                // After a hang-up the queue receives currentCall, and the call is then forgotten.
                if (getDialog().hungUp) {
                    DialogQueue.getInstance().dispatchNext(currentCall);
                    currentCall = null;
                } else {
                    if (currentCall != null && currentCall.isCall()) {
                        // Polls every 100 ms for 5000 ms. Example: if the user moves to another
                        // screen after 300 ms, the next tick re-shows the call there and cancels
                        // the timer. At 5000 ms the call is re-shown on a live activity, or the
                        // dialog is closed when none remains.
                        new CountDownTimer(5000L, 100) {
                            @Override
                            public void onTick(long i) {
                                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                                // Stops once onReleased has cleared the dialog.
                                if (getDialog() == null) {
                                    this.cancel();
                                    return;
                                }
                                if (activity != null && activity != getDialog().activity) {
                                    this.cancel();
                                    CallDialogManager.this.showCall(currentCall);
                                }
                            }

                            @Override
                            public void onFinish() {
                                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                                if (activity == null || activity.isFinishing()) {
                                    if (getDialog() != null) {
                                        getDialog().close();
                                    }
                                } else {
                                    CallDialogManager.this.showCall(currentCall);
                                }
                            }
                        }.start();
                    }
                    // Runs right after the timer is started, not when it finishes.
                    DialogQueue.getInstance().dispatchNext(currentCall);
                }
            }

            // Runs on every dismissal that passes the null check, even while an engine call runs.
            AppApi.getAppServiceImpl().onPageLoaded();
        }
    };

    /**
     * Receives messages dispatched by DialogQueue and feeds them back into the manager's showCall.
     */
    public class CommandListener implements DialogQueue.DialogListener {

        private  final CallDialogManager manager;

        CommandListener(CallDialogManager manager) {
            this.manager = manager;
        }

        @Override
        public void onDialog(final AgoraDialog target) {
            //  延迟500毫秒后重新显示
            Executor backgroundExecutor = ThreadManager.getInstance().getBackgroundExecutor();

            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        // The delay runs on the background executor so the main thread is not
                        // blocked; an interrupt only shortens the wait.
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }

                    Executor mainExecutor = ThreadManager.getInstance().getMainExecutor();

                    // showCall is posted to the main executor because it creates and shows the
                    // dialog.
                    mainExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            manager.showCall(target);
                        }
                    });


                }
            });

        }
    }

}
