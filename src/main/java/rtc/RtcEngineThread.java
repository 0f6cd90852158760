/*
 * Runs the RtcEngine on its own Looper thread and turns calls from other threads into messages for
 * that thread. run prepares the Looper, builds the EngineHandler, creates the engine and then sets
 * ready. A caller must therefore start the thread and wait in waitForReady before any call that
 * posts a message, because handler is null until run sets it. Each public action first calls
 * runOnWorker: off the worker thread it posts a message to handler and returns at once, and on the
 * worker thread it goes on to use the engine. RtcEventHandler, built in the constructor, relays
 * engine callbacks to the EventCallback and calls back into this thread, for example resetting
 * retryCount.
 */
package rtc;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.app.util.FileUtil;
import com.app.util.MLog;

import io.agora.rtc.RtcEngine;

/**
 * 持有RtcEngine的工作线程，其他线程的调用会转发到它的Handler上执行
 */

public class RtcEngineThread extends Thread {
    public static String TAG = RtcEngineThread.class.getName();
    public final Context context;
    public String appId = null;
    public ChannelInfo channelInfo = null;
    public RtcEventHandler eventHandler = null;
    public RtcEngine rtcEngine;
    public boolean ready;
    public EngineHandler handler;
    public boolean joined = false;
    public int retryCount = 0;
    public int profileType = 0;

    public RtcEngineThread(Context context, String appId, int profileType, int option, EventCallback callback) {
        this.context = context;
        this.appId = appId;
        this.profileType = profileType;
        this.eventHandler = new RtcEventHandler(callback, this);
    }

    public RtcEngineThread(Context context, String appId, int profileType, EventCallback callback) {
        this(context, appId, profileType, 1, callback);
    }

    public EngineHandler createHandler() {
        return new EngineHandler(this);
    }

    /**
     * Creates the engine only once; while rtcEngine is set, the call does nothing and returns
     * true. The old SDK log file is deleted first. If create throws, event -1 carries the message,
     * false is returned and rtcEngine stays null, so the next call tries again. Configuration runs
     * only after a successful create.
     */
    public boolean initEngine() {
        if (rtcEngine == null) {
            String engineLogPath = FileUtil.getCachePath() + "/agorasdk.log";
            try {
                MLog.i("agora appid", appId + " " + context + " " + eventHandler);
                FileUtil.deleteFile(engineLogPath);
                // 此行代码实例化了rtcEngine
                rtcEngine = RtcEngine.create(context, appId, eventHandler);
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e(e.getMessage());
                if (eventHandler != null) eventHandler.sendEvent(-1, -1, e.getMessage());
                return false;
            }
            // 一些配置
            configureEngine();
            rtcEngine.setLogFile(engineLogPath);
            rtcEngine.setParameters("{\"rtc.connection_timeout_period\":20000}");
            rtcEngine.enableWebSdkInteroperability(true);
        }
        return true;
    }

    public void configureEngine() {
        rtcEngine.setAudioProfile(4, 0);
        rtcEngine.setChannelProfile(0);
    }

    public void configureBeforeJoin(String key, boolean encry) {

    }

    @Override
    public void run() {
        MLog.i(TAG, "start to run");
        Looper.prepare();
        handler = createHandler();

        // 初始化引擎
        initEngine();

        ready = true;
        Looper.loop();
        MLog.i(TAG, "run end");
    }

    /**
     * Polls every 20 ms until run has set ready. An interrupt is logged and the wait goes on.
     */
    public final void waitForReady() {
        while (!ready) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            MLog.d(TAG, "wait for " + RtcEngineThread.class.getSimpleName());
        }
    }

    /**
     * On the worker thread, destroys the engine, releases both handlers and quits this thread's
     * Looper, which lets run finish. After this handler is null, so no method that posts a message
     * may be called.
     */
    public void exit2() {
        if (!runOnWorker(4112, -1, null)) return;

        ready = false;
        MLog.d(TAG, "exit() > start");

        RtcEngine.destroy();
        handler.release();

        eventHandler.release();

        Looper.myLooper().quit();

        handler = null;
        eventHandler = null;
        MLog.d(TAG, "exit() > end");
    }

    /**
     * Needs handler, so it works only once run has created it. The uid travels in arg1 and the
     * data in obj.
     */
    public final Message createMessage(int what, int uid, Object data) {
        Message msg = handler.obtainMessage();

        msg.obj = data;
        msg.arg1 = uid;
        msg.what = what;

        return msg;
    }

    /**
     * Returns true only on the worker thread, where the caller then does the work. On any other
     * thread it posts the message and returns false, so the caller stops.
     */
    public boolean runOnWorker(int what, int uid, Object data) {
        if (Thread.currentThread() != this) {
            MLog.w(TAG, "worker thread asynchronously ");

            Message envelop = createMessage(what, uid, data);
            handler.sendMessage(envelop);
            return false;
        }
        return true;
    }

    public boolean isJoined() {
        return joined;
    }

    public synchronized void joinChannel(ChannelInfo cInfo) {
        if (!runOnWorker(8208, -1, cInfo)) return;
        // A repeat join to the channel already joined is ignored. A different name, or an earlier
        // join that did not succeed, goes through.
        if (channelInfo != null && channelInfo.channelName.equals(cInfo.channelName) && joined) {
            return;
        }
        disableLastmile();
        eventHandler.sendEvent(1, cInfo.uid, "");

        initEngine();
        if (rtcEngine != null) {
            // start interacting
            // 进行配置
            configureBeforeJoin(cInfo.encryptionKey, cInfo.encryptionEnabled);
            // 此处调用join
            int ret = rtcEngine.joinChannel(cInfo.token, cInfo.channelName, "OpenVCall", cInfo.uid);
            // Only a zero result stores the channel and counts a retry. A negative result is sent
            // by checkResult as event 15 carrying the code.
            if (ret == 0) {
                channelInfo = cInfo;
                joined = true;
                retryJoin();
            }
            checkResult(ret);
            MLog.i(TAG, "joinChannel " + cInfo.channelName + " " + cInfo.uid);
        } else {
            MLog.e(TAG, "joinChannel :rtc init error ,null");
        }
    }

    /**
     * Counts successful join calls; onJoinChannelSuccess and leaveChannel reset the count to 0.
     * The counter goes 0, 1, 2, 3, and a fourth call while it is at 3 resets it and sends event
     * 31.
     */
    public final void retryJoin() {
        if (retryCount < 3) {
            retryCount++;
        } else {
            retryCount = 0;
            eventHandler.sendEvent(31, -1, "try 3 times");
        }
    }

    public void switchChannel(ChannelInfo cInfo) {
        if (!runOnWorker(8213, -1, cInfo)) return;
        eventHandler.sendEvent(1, cInfo.uid, "");

        initEngine();
        if (rtcEngine != null) {
            int ret = rtcEngine.switchChannel(cInfo.token, cInfo.channelName);
            if (ret == 0) {
                channelInfo = cInfo;
                joined = true;
            }
            checkResult(ret);
            MLog.i(TAG, "switchChannel " + cInfo.channelName + " " + cInfo.uid);
        } else {
            MLog.e(TAG, "switchChannel :rtc init error ,null");
        }
    }

    public synchronized void leaveChannel() {
        // This reset runs before the thread check, so it also happens on the calling thread when
        // the call is posted.
        retryCount = 0;
        if (!runOnWorker(8209, -1, null)) return;
        disableLastmile();
        if (rtcEngine != null) {
            int ret = rtcEngine.leaveChannel();
            if (ret == 0) {
                joined = false;
            }
            checkResult(ret);
        }
        // channelInfo is cleared even if leaving fails, but joined is cleared only when the engine
        // returned 0.
        channelInfo = null;
        MLog.d(TAG, "leaveChannel ");
    }

    public synchronized void setSpeakerphone(boolean isSpeaker) {
        if (!runOnWorker(8212, -1, new Boolean(isSpeaker))) return;
        initEngine();
        if (rtcEngine != null) {
            int ret = rtcEngine.setEnableSpeakerphone(isSpeaker);
            if (ret == 0 && channelInfo != null) channelInfo.speakerphone = isSpeaker;
            checkResult(ret);
        }
    }

    public synchronized void muteLocalAudio(boolean muted) {
        if (!runOnWorker(8226, -1, new Boolean(muted))) return;
        initEngine();
        if (rtcEngine != null) {
            int ret = rtcEngine.muteLocalAudioStream(muted);
            // On success the flag is kept in channelInfo, which isLocalAudioMuted reads, and event
            // 28 carries "1" or "0".
            if (ret == 0) {
                if (channelInfo != null)
                    channelInfo.localMuted = muted;
                if (eventHandler != null)
                    eventHandler.sendEvent(28, -1, (muted ? "1" : "0"));
            } else
                checkResult(ret);
        }
    }

    public boolean isLocalAudioMuted() {
        return channelInfo != null && channelInfo.localMuted;
    }

    public synchronized void setVideoEnabled(boolean enabled) {
    }

    public void muteRemoteVideo(int uid, boolean muted) {
    }

    public synchronized void muteRemoteAudio(int uid, boolean muted) {
        if (!runOnWorker(8227, uid, new Boolean(muted))) return;
        initEngine();
        if (rtcEngine != null) {
            MLog.i("本地静音:" + muted);
            checkResult(rtcEngine.muteRemoteAudioStream(uid, muted));
        }
    }

    public void setVideoQuality(int quality) {

    }

    /**
     * Only negative engine results are reported; zero and positive values send nothing.
     */
    public final void checkResult(int ret) {
        if (ret < 0) {
            eventHandler.sendEvent(15, -1, String.valueOf(ret));
        }
    }

    public void setEventCallback(EventCallback callBack) {
        eventHandler.setCallback(callBack);
    }

    public final synchronized void enableLastmile() {
        if (!runOnWorker(4113, -1, null)) return;

        initEngine();
        if (rtcEngine != null) {
            rtcEngine.enableLastmileTest();
        }
    }

    /**
     * Unlike enableLastmile, this does not create the engine; when no engine exists it does
     * nothing.
     */
    public final synchronized void disableLastmile() {
        if (!runOnWorker(4114, -1, null)) return;
        if (rtcEngine != null) {
            rtcEngine.disableLastmileTest();
        }
    }

    public int getTargetBitrate() {
        return -1;
    }
}
