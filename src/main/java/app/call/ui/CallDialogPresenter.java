/*
 * Runs one call dialog. It sends accept, reject, close, update and heartbeat requests through
 * VideoCallApi and passes the results to a RechargeDialogView. It also reports channel events and
 * per-call RTC log files to the server. A background thread started per call id counts elapsed
 * seconds, posts a tick each second to a Handler so the view can redraw the timer, and sends a
 * heartbeat every sixth second. Heartbeat replies can close the view or show recharge and reminder
 * messages. callId, elapsedSeconds and lastCloseCallId are touched by the UI thread, the heartbeat
 * thread and network callbacks. Subscribed "system_guide" and "order" messages arrive in
 * onMessages.
 */
package app.call.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.api.AppApi;
import app.api.VideoCallApi;

import app.event.MessageListener;
import app.event.MessageManager;

import app.presenter2.DataPresenter;

import app.rechargeDialog.RechargeDialogView;

import app.videocall2.TimeFormatter;

import com.app.activity.CoreActivity;
import com.app.calldialog.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.SystemGuide;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SoundManager;

import app.permission.PermissionDenial;

import threading.ThreadManager;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import app.view2.BaseView;
import app.callback.ItemListener;
import app.base.RtcConfig;

public class CallDialogPresenter extends DataPresenter implements MessageListener {

    public RechargeDialogView view;
    public AgoraDialog agoraDialog;

    public VideoCallApi api;
    /**
     * Only stored and returned by this class. reset sets it back to 0.
     */
    public int callStatus;
    public Thread heartbeatThread = null;
    /**
     * While it is non-empty the heartbeat loop keeps running. Clearing it (to "" in stopHeartbeat,
     * or null in release) ends the loop at its next check.
     */
    public String callId = "";
    /**
     * Id of the call most recently closed, rejected or found closed. It is read and written only
     * under closeLock.
     */
    public String lastCloseCallId = "";
    public Handler handler = null;
    /**
     * Incremented on the heartbeat thread and read by the Handler and by formatElapsed, with no
     * lock.
     */
    public int elapsedSeconds = 0;
    public Object closeLock = new Object();
    public Object logLock = new Object();

    public CallDialogPresenter(RechargeDialogView iView) {
        view = iView;
        api = AppApi.getCallApi();
        AppApi.getUserApi();

        // 信息初始化
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // What 0 is the only code used. sendTick posts it once per heartbeat-loop
                    // pass.
                    case 0: {
                        notifyHeartbeat();
                        break;
                    }
                }
            }
        };

        agoraDialog = new AgoraDialog();
        // 订阅系统提示语
        MessageManager.getInstance().subscribe(CallDialogPresenter.class, "system_guide", false, this);
        // 订阅订单消息
        MessageManager.getInstance().subscribe(CallDialogPresenter.class, "order", false, this);
    }

    public void setCallStatus(int status){
        callStatus = status;
    }

    public final void notifyHeartbeat() {
        if(view == null)
            return;
        // Pushes whatever count the heartbeat thread has reached when the message is handled.
        view.showStatus(elapsedSeconds);
    }

    public void stopRingtone() {
        SoundManager.getInstance().stopPlay();
    }

    public void playConnectingSound() {
        SoundManager.getInstance().playAssetsAudio(RuntimeData.getInstance().getContext(), "audio/avchat_connecting.mp3", true, 3);
    }

    /** 来电铃声，循环播放直到接通或挂断 */
    public void playRingtone() {
        // The loop flag is true, so the sound repeats until stopRingtone stops playback.
        SoundManager.getInstance().playAssetsAudio(RuntimeData.getInstance().getContext(), "audio/avchat_ring.mp3", true, 3);
    }

    public void playCloseSound() {
        SoundManager.getInstance().playAssetsAudio(RuntimeData.getInstance().getContext(), "audio/close.mp3", false, 4);
    }

    public void startHeartbeat(String callId) {

        // Calling again with the same id while the thread is alive does nothing, so the counter is
        // not reset. A different id interrupts the old thread and starts a new count from 0.
        if (heartbeatThread != null && heartbeatThread.isAlive()) {
            if (callId.equals(this.callId))
                return;
            heartbeatThread.interrupt();
        }
        elapsedSeconds = 0;
        this.callId = callId;

        heartbeatThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop also ends when the user is no longer logged in.
                    while (!TextUtils.isEmpty(CallDialogPresenter.this.callId) && RuntimeData.getInstance().isLogin) {
                        // A heartbeat is sent at elapsed 0, 6, 12 and so on, which means on the
                        // first pass and then every sixth second.
                        if (elapsedSeconds % 6 == 0)
                            sendHeartbeat();
                        Thread.sleep(1000);
                        sendTick();
                        elapsedSeconds++;
                    }
                } catch (Exception e) {
                    // The interrupt from startHeartbeat or stopHeartbeat normally arrives here as
                    // an InterruptedException thrown out of sleep.
                    elapsedSeconds = 0;
                    e.printStackTrace();
                }

            }
        };
        heartbeatThread.start();
    }


    public void stopHeartbeat() {
        if (heartbeatThread != null && heartbeatThread.isAlive())
            heartbeatThread.interrupt();

        // 关闭计时器的时候发送一次统计
        if (elapsedSeconds > 0)
            sendHeartbeat();

        callId = "";
        elapsedSeconds = 0;

    }


    public final void showCallToast(String msg) {
        // When the current activity is not a CoreActivity, the toast is dropped.
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity instanceof CoreActivity) {
            CoreActivity coreActivity = (CoreActivity) activity;
            coreActivity.showToast(msg);
        }
    }


    public final void sendTick() {
        // Called from the heartbeat thread. The Handler moves the work onto its own Looper thread.
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }


    public void setLastCloseCallId(String callId) {
        synchronized (closeLock) {
            lastCloseCallId = callId;
        }
    }

    /**
     * An empty stored id means no call has been closed yet, so the method returns false. callId
     * must not be null, because equals is called on it.
     */
    public boolean isLastClosedCall(String callId) {
        synchronized (closeLock) {
            MLog.i("lastCloseCallId", lastCloseCallId);
            if (TextUtils.isEmpty(lastCloseCallId))
                return false;
            if (callId.equals(lastCloseCallId))
                return true;
            return false;
        }
    }

    /**
     * Called after a close request returns no result. It holds logLock only.
     */
    public void onCloseAcked(String callId) {
        synchronized (logLock) {

        }
    }

    public void reportLog(String callId, String channelId, String status) {
        reportEvent(callId, channelId, status, "log");
    }


    public void reportIn(String callId, String channelId, String status) {
        reportEvent(callId, channelId, status, "in");
    }


    public void reportLeave(String callId, String channelId, String status) {
        reportEvent(callId, channelId, status, "leave");
    }


    public final void reportEvent(final String callId, final String channelId, final String status, String event) {
        // The extra field is always empty for these plain events.
        reportInternal(callId, channelId, status, event, "");
    }

    /**
     * Copies the shared SDK log in the cache directory to a copy named after the call id, starts
     * uploading that copy, and then empties the original so the next call begins with a fresh log.
     */
    public void renameLogFile(String callId, String channelId, String status) {
        String path = FileUtil.getCachePath() + "/" + "agorasdk.log";
        String rename = FileUtil.getCachePath() + "/" + callId + "_" + "agorasdk.log";
        MLog.i("shizhe", path + " 1");
        MLog.i("shizhe", rename);
        File logFile = new File(path);
        MLog.i("shizhe", "exist " + logFile.exists());
        if (logFile.exists()) {
            // A missing or zero-length log is skipped, so no empty upload is made.
            if (logFile.length() <= 0) return;
            try {
                PermissionDenial.copyFile(path, rename);
                uploadLog(callId, channelId, status, rename);
                // Truncating is safe once the copy exists, because the background upload reads
                // only the renamed copy.
                FileWriter fileWriter = new FileWriter(logFile);
                fileWriter.write("");
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e("shizhe", "callId " + callId + ".log 重命名失败");
            }
        }
    }

    public final void uploadLog(final String callId, final String channelId, final String status, String filePath) {
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the background executor because the upload call blocks until it returns
                // a URL.
                String fileOssUrl = AppApi.getPaymentApi().uploadFile(filePath, "agora");
                File file = new File(filePath);
                // Only marks the copy for deletion when the JVM exits. It does not delete it right
                // away.
                file.deleteOnExit();
                // An empty URL is treated as a failed upload, and nothing is reported.
                if (TextUtils.isEmpty(fileOssUrl)) {
                    MLog.i("shizhe", "阿里云上传失败");
                    return;
                }
                // On success, the uploaded file's URL travels as the extra field of an "agora_log"
                // event.
                reportInternal(callId, channelId, status, "agora_log", fileOssUrl);
                MLog.i("shizhe", "fileOssUrl " + fileOssUrl);
            }
        });
    }

    public final void reportInternal(String callId, String channelId, String status, String event, String extra) {

        String log = "";

        if (event.equals("log")) {
            // Only "log" events carry text: the MLog report log, then a CRLF, then the drained
            // MessageManager log. A failed drain is ignored so the report is still sent.
            log = MLog.getReportLog();

            try {
                String wslog = "WS===>" + MessageManager.getInstance().drainLog();
                log = log + "\r\n " + wslog;
            } catch (Exception e) {
            }
        }


        boolean async = true;

        // Requests are asynchronous unless the event is "in" and the channel is empty or equals
        // the current user's id. Example: reportIn(id, "", s) is synchronous, reportIn with
        // another user's channel is asynchronous, and reportLeave is always asynchronous.
        if (TextUtils.isEmpty(channelId) || channelId.equals("" + getCurrentUser().getId()))
            async = event.equals("in") ? false : true;

        MLog.r("上报channelStatus:" + channelId + " " + event);
        final boolean finalAsync = async;
        api.submitReport(callId, channelId, event, status, log, extra, new RequestDataCallback<GeneralResultP>(async) {
            @Override
            public void dataCallback(final GeneralResultP result) {

                if (result == null) {
                    MLog.r("上报channelStatus失败:" + channelId);
                    // A failed "log" report sleeps one second on the callback's thread and then
                    // resubmits through reportLog. Each further failure schedules another attempt.
                    if (event.equals("log")) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        reportLog(callId, channelId, status);
                    }

                } else {

                    MLog.r("上报channelStatus成功:" + channelId + "  finalAsync:" + finalAsync);
                }


                // Only synchronous reports go on to update the view, and they do it on the UI
                // executor.
                if (finalAsync)
                    return;
                ThreadManager.getInstance().getUiExecutor().execute(new Runnable() {
                    @Override
                    public void run() {

                        // If checkCallbackData accepts the result and the error is non-zero, the
                        // view shows the reason and closes. A null result shows the loading state
                        // instead.
                        if (checkCallbackData(result, false)) {
                            if (result.getError() != 0) {
                                if (view != null) {
                                    view.showToast(result.getError_reason());
                                }
                                if (view != null)
                                    view.close();
                            }
                        } else {
                            if (result == null) {
                                if (view != null)
                                    view.showLoading();
                            }
                        }
                    }
                });


            }
        });
    }

    public void closeWithTimeout(String callId, boolean trigger) {
        String e = "";
        // With trigger set, the close reason is "timeout". Otherwise the reason is empty.
        if (trigger)
            e = "timeout";

        setLastCloseCallId(callId);
        closeCall(callId, e);
    }

    public  void  setView(RechargeDialogView rechargeDialogView){
        if (view != null){
            // The old view is replaced without any call on it.
            view = null;
        }
        view = rechargeDialogView;
    }

    public void closeCall(final String callId, final String reason) {
        // The id is recorded before the request, so isLastClosedCall recognises this call even
        // before the server answers.
        setLastCloseCallId(callId);
        MLog.r("close(" + callId + "," + reason + ")");
        api.closeCall(callId, reason, new RequestDataCallback<Close>(true) {
            @Override
            public void dataCallback(Close result) {

                if (result == null) {
                    MLog.r("close(" + callId + "," + reason + ") fail");
                    onCloseAcked(callId);
                } else {
                    MLog.r("close(" + callId + "," + reason + ") success");
                }
            }
        });
    }

    public void respondCall(final String callId, final String action) {
        if (action.equals("reject")) {
            // A reject marks the call closed right away. An accept hides the loading state before
            // the request is sent.
            setLastCloseCallId(callId);
        }

        MLog.r("response:" + action + " " + callId);

        if (view != null && action.equals("accept"))
            view.dismissLoading();

        api.startDialog(callId, action, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int status, AgoraDialog result) {

                MLog.r("response data callback " + " status=" + status + " ;iview:" + (view != null));
                // A status of -2 ends the callback before any view update, including
                // requestDataFinish.
                if (status == -2)
                    return;
                if (checkCallbackData(result, true)) {
                    MLog.r("response code:" + result.getError() + " " + result.getError_reason());
                    if (action.equals("accept")) {
                        if (view == null)
                            return;

                        // 成功接受了通知
                        if (result.getError() == 0) {
                            // Stored so that getAgoraDialog returns the accepted dialog.
                            agoraDialog = result;

                            // isCall decides whether the accepted result opens the call dialog or
                            // the recharge dialog.
                            if (result.isCall())
                                view.showCallDialog(result);
                            else {
                                view.showRechargeDialog(result);
                            }
                        } else {
                            view.showToast(result.getError_reason());

                            view.close();
                            // 对于有错误的需要手动关闭通知
                        }
                    } else if (action.equals("reject")) {
                        // Goes through getCache rather than view, so the toast is shown even when
                        // no view is attached.
                        getCache().showToast(result.getError_reason());

                    }

                } else {
                    if (view == null)
                        return;

                    // A null result closes the view. The failure toast is shown only for accept.
                    if (result == null) {
                        MLog.r("接听访问服务器失败:" + action);
                        if (action.equals("accept"))
                            view.showToast(R.string.get_voice_dialog_accept_fail);
                        view.close();
                    }

                }
                // Runs on every path except the early returns.
                if (view != null) {
                    view.requestDataFinish();
                }
            }
        });

    }

    public final void sendHeartbeat() {
        if(TextUtils.isEmpty(callId)) return;
        api.sendHeartbeat(callId, new RequestDataCallback<ReportHeart>(true){
            @Override
            public void dataCallback(int status, ReportHeart result) {
                if(status == -2)return;
                // View work moves to the UI executor. Error code -1 stops the heartbeat and closes
                // the view. A recharge payload is shown as a result. Any other error goes to
                // checkCallbackData.
                if(result != null && !result.isErrorNone()){
                    ThreadManager.getInstance().getUiExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (result.getError_code() == -1) {
                                stopHeartbeat();
                                if (view != null) view.close();
                            } else if (result.getRecharge() != null) {

                                if (view != null) view.showRechargeResult(result.getRecharge());

                            } else {
                                checkCallbackData(result, false);

                            }
                        }
                    });
                }

                // A successful reply with a non-empty remind text shows it as a message.
                if(result != null && result.isSuccess()){
                    ThreadManager.getInstance().getUiExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(result.getRemind())){
                                if (view != null)view.showMessage(result.getRemind());
                            }
                        }
                    });
                }
            }
        });
    }

    public void requestDialog(AgoraDialog agoraDialog) {


        // The progress indicator stays up until the update request returns.
        if (view != null)
            view.showProgress(R.string.get_voice_dialog_wait, false, true);
        api.updateDialog(agoraDialog, "", new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(final AgoraDialog result) {
                if (view != null)
                    view.hideProgress();
                if (result != null) {
                    if (result.isErrorNone()) {

                        if(view != null)
                            view.showCancelDialog(result);
                    } else {
                        if(view != null)
                            view.showPayDialog(result);

                        // The pay dialog opens at once, and the error result is checked again
                        // after delay_time seconds. Example: a delay_time of 5 gives 5000 ms.
                        int time = result.getDelay_time();

                        // Binds to the Looper of the thread running this callback, so that thread
                        // must have one.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // A general error shows its reason as a toast and closes the view.
                                // A dialog error only closes the view.
                                if (checkCallbackData(result, false)) {
                                    if (result.isGeneralError()) {
                                        if (view != null) {
                                            showCallToast(result.getError_reason());
                                            view.close();
                                        }

                                    }
                                } else if (result.isDialogError()) {

                                    if (view != null)
                                        view.close();

                                }
                            }
                        }, time * 1000);

                    }

                } else {
                    if (view != null)
                        view.showToast(R.string.get_voice_dialog_fail);
                }
            }
        });

    }

    /** 拦截通话中弹出的系统提示（未接通时） */
    public ItemListener interceptListener;

    public void setInterceptListener(ItemListener listener) {
        interceptListener = listener;
    }

    /**
     * 向服务器查询通话状态，对方已挂断或已取消时关闭通话框。
     */
    public void checkCallState(final AgoraDialog dialog, final boolean showTip) {
        // A dialog with no id is ignored, and no request is sent.
        if (dialog == null || TextUtils.isEmpty(dialog.getId())) {
            return;
        }
        api.fetchDialog(dialog.getId(), new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(AgoraDialog result) {
                if (result == null || view == null) {
                    return;
                }
                // When the server reports the call as closed or cancelled, the id is recorded, the
                // server's body text is shown if asked, and the view closes.
                if (result.isClose() || result.isCancel()) {
                    setLastCloseCallId(dialog.getId());
                    if (showTip && !TextUtils.isEmpty(result.getBody())) {
                        showCallToast(result.getBody());
                    }
                    view.close();
                }
            }
        });
    }

    /** 一次通话结束后复位：停止计时和心跳，清空通话状态 */
    public void reset() {
        // Stops the timer and the sound and resets the call state. lastCloseCallId is kept, so
        // late events for the finished call are still recognised.
        stopHeartbeat();
        stopRingtone();
        callStatus = 0;
        elapsedSeconds = 0;
        agoraDialog = new AgoraDialog();
    }

    /** 视频编码：640x360、15 帧，码率由引擎按分辨率决定 */
    public io.agora.rtc.video.VideoEncoderConfiguration.VideoDimensions getVideoDimensions() {
        return io.agora.rtc.video.VideoEncoderConfiguration.VD_640x360;
    }

    public io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    }

    public int getBitrate() {
        // 0 leaves the bitrate to the engine.
        return 0;
    }

    public void release() {
        super.onDestroy();
        // callId is set to null after stopHeartbeat. TextUtils.isEmpty treats null as empty, so
        // the loop and sendHeartbeat both stop.
        stopHeartbeat();
        callId = null;
    }

    @Override
    public void onMessageStatus(int status) {

    }

    @Override
    public void onMessages(String key, List mList) {
        // Only the first element of a non-empty list is used.
        if (mList.size() <= 0)
            return;

        if ("system_guide".equals(key)) {
            SystemGuide guide = (SystemGuide) mList.get(0);
            if (interceptListener != null) {
                // The listener receives every system guide. Setting it to null stops the
                // forwarding.
                interceptListener.accept(guide);
            }

            if ("gift".equals(guide.getAction())) {
            }


        } else if (key.equals("order")) {
            if (view != null) {
                RechargeOrder recharge = (RechargeOrder) mList.get(0);

                // Status "1" shows the recharge result with no payload. The order description is
                // shown as a toast whenever a view is attached.
                if (TextUtils.equals(recharge.getStatus(), "1")) {
                    view.showRechargeResult(null);
                }
                showCallToast(recharge.getDescription());
            }
        }

    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String formatElapsed() {
        // The count is formatted at the moment of the call, while the heartbeat thread may still
        // be incrementing it.
        return TimeFormatter.formatDuration(elapsedSeconds);
    }

    public int getCallStatus(){
        return callStatus;
    }


    public int getSmoothness(){
        // Reads the same preference keys and defaults that BeautySettingsPresenter writes, so
        // values saved there show up here.
        return SPManager.getInstance().getInt("smoothness", 100);
    }

    public int getLightening(){
        return SPManager.getInstance().getInt("lightening", 100);
    }

    public int getRedness(){
        return SPManager.getInstance().getInt("redness", 50);
    }

    public RtcConfig getRtcConfig() {
        return AppApi.getAppServiceImpl().getRtcConfig();
    }

    public AgoraDialog getAgoraDialog() {
        return agoraDialog;
    }

}
