/*
 * Receives RtcEngine callbacks, turns them into numeric events and passes each one on through
 * sendEvent. sendEvent runs the EventCallback on the ThreadManager executor while holding this
 * object's lock. Some callbacks also act on the RtcEngineThread: they leave the channel, stop the
 * lastmile test, reset retryCount or lower video quality. State kept across callbacks drives the
 * logic. reconnecting and a 5 s Timer track a lost connection, remoteJoined and remoteAudioMuted
 * gate the remote statistics, and counters require repeated bad reports before an event goes out.
 * release clears the callback and the engine, so later and already queued events are dropped and
 * engine calls are skipped.
 */
package rtc;

import com.app.util.MLog;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Timer;
import java.util.TimerTask;

import threading.ThreadManager;

public class RtcEventHandler extends IRtcEngineEventHandler {
    public String TAG = RtcEventHandler.class.getName();
    public EventCallback callback = null;
    public boolean reconnecting = false;
    public Timer reconnectTimer = null;
    public TimerTask reconnectTask = null;
    public RtcEngineThread engine = null;
    public int lowSendCount = 0;
    public int lowRecvCount = 0;
    public boolean remoteAudioMuted = false;
    public boolean remoteJoined = false;
    public int badQualityCount = 0;
    public int remoteBadQualityCount = 0;
    public long lastBadReportTime = 0;

    public RtcEventHandler(EventCallback callback, RtcEngineThread engine) {
        this.callback = callback;
        this.engine = engine;
    }

    /**
     * Takes the same lock as the queued event runners, so once release returns, no callback call
     * is still running and none can start.
     */
    public void release() {
        synchronized (this) {
            cancelReconnect();

            callback = null;
            engine = null;
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // Routes 0, 2 and 5 map to event 7, route 1 to 8, route 3 to 9, and any other route to 10.
        int event = 10;
        switch (routing) {
            case 0:
            case 2:
            case 5:
                event = 7;
                break;
            case 3:
                event = 9;
                break;
            case 1:
                event = 8;
                break;
            default:
                break;
        }
        sendEvent(event, -1, "");
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
        MLog.w("onClientRoleChanged oldRole:" + oldRole + " newRole:" + newRole);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        MLog.i(TAG, "state:" + state + " reason:" + reason);
        int event = -1;
        // Event 12 is sent only when a reconnecting state came first. State 4 sends nothing itself
        // but arms the 5 s timer for event 13. State 5 sends 14 and leaves the channel, and other
        // states send nothing.
        if (state == 3) {
            if (reconnecting) {
                //发一个重连成功
                event = 12;
            }
            reconnecting = false;
            cancelReconnect();
        } else if (state == 4) {
            //准备重连
            reconnecting = true;
            scheduleReconnect();
        } else if (state == 5) {
            event = 14;
            if(engine!=null){
                engine.leaveChannel();
            }
        }
        if (event > -1) {
            sendEvent(event, -1, "");
        }
    }

    @Override
    public void onError(int err) {
        MLog.r("Agora onError:" + err);
        // Error 18 becomes event 35, the same code onLeaveChannel uses; every other error goes out
        // as event -1.
        if (err == 18) {
            sendEvent(35, -1, String.valueOf(err));
        } else {
            sendEvent(-1, -1, String.valueOf(err));
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        //发送事件
        sendEvent(20, uid, String.valueOf(elapsed));
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height,int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        MLog.e("live onFirstRemoteVideoDecoded",""+uid);
        sendEvent(50, uid,"视频第一帧解码成功");
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        sendEvent(21, uid, width + ":" + height);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Clears per-call state, including the engine's retryCount, so gates and counters from an
        // earlier channel do not carry over.
        remoteAudioMuted = false;
        remoteJoined = false;
        if (engine != null) engine.retryCount = 0;
        badQualityCount = 0;
        remoteBadQualityCount = 0;
        sendEvent(2, uid, String.valueOf(elapsed));
    }

    @Override
    public void onLastmileQuality(int quality) {
        MLog.i("onLastmileQuality:" + quality);
        // A quality of 0 is ignored and the test keeps running. Any other value stops the test:
        // values above 3 are sent as event 32, and the rest as event 25.
        if (quality == 0) return;
        if (engine != null) engine.disableLastmile();
        if (quality > 3) {
            sendEvent(32, -1, String.valueOf(quality));
        } else {
            sendEvent(25, -1, String.valueOf(quality));
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        MLog.i("离开频道");
        remoteAudioMuted = false;
        remoteJoined = false;
        sendEvent(35, -1, String.valueOf(stats.totalDuration));
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        super.onLocalAudioStateChanged(state, error);
        MLog.w("onLocalAudioStateChanged state:" + state + " error:" + error);
    }

    @Override
    public void onLocalVideoStateChanged(int state, int error) {
        String stateStr = "";
        if (state == 0) {
           // Default initial state
            stateStr = "默认状态";
        } else if (state == 1) {
            // The local video capturing device starts successfully.
            stateStr = "启动成功";
        } else if (state == 2) {
            //The first local video frame encoding succeeds.
            stateStr = "首帧编码成功";
        } else if (state == 3) {
            //The local video fails to start.
            stateStr = "启动失败";
        }
        MLog.r("相机状态:" + stateStr + " error:" + error);
        // Only states 3 (event 37) and 1 (event 36) are reported; the other states are just
        // logged.
        if (state == 3) {
            sendEvent(37, -1, String.valueOf(error));
        } else if (state == 1) {
            sendEvent(36, -1, String.valueOf(error));
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        MLog.i("local", "bad:" + badQualityCount + " fps:" + stats.sentFrameRate + " bitrate:" + stats.sentBitrate);
        // getTargetBitrate returns -1 here, so the block below is skipped; a released engine
        // also gives -1.
        RtcEngineThread current = engine;
        int limit = current != null ? current.getTargetBitrate() : -1;
        if(limit>0){
            // Example with a target of 900: limit/3 is 300, so a sent bitrate below 600 counts as
            // bad. Six bad reports in a row take the count to 6, which resets it and calls
            // setVideoQuality(0).
            if(limit-stats.sentBitrate>limit/3){
                //限速
                badQualityCount++;
            }else{
                badQualityCount=0;
            }

            if (badQualityCount > 5) {
                badQualityCount = 0;
                MLog.i("切换视频质量");
                if (engine != null) engine.setVideoQuality(0);
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        MLog.i("onNetworkQuality", "uid:" + uid + " send:" + txQuality + "  receive:" + rxQuality);
        // A send quality of 4 to 6 counts as bad, while a bad receive quality is only logged and
        // leaves the counters alone. Anything else resets the counter for that side. uid 0 updates
        // badQualityCount, which onLocalVideoStats also changes, and any other uid updates
        // remoteBadQualityCount.
        if (txQuality > 3 && txQuality < 7) {
            //上行质量差
            if (uid == 0) {
                badQualityCount++;
                MLog.r("本地上行网络差:" + badQualityCount);
            } else {
                remoteBadQualityCount++;
                MLog.r("对方上行网络差:" + remoteBadQualityCount);
            }
        } else if (rxQuality > 3 && rxQuality < 7) {
            //下行质量差
            if (uid == 0) {
                MLog.r("本地下行网络差:" + badQualityCount);
            } else {
                MLog.r("对方下行网络差:" + remoteBadQualityCount);
            }
        } else {
            if (uid == 0) {
                badQualityCount = 0;
            } else {
                remoteBadQualityCount = 0;
            }
        }

        MLog.i("onNetworkQuality", "remote:" + remoteBadQualityCount + " local:" + badQualityCount);
        // Example: three bad send reports for uid 0 in a row raise badQualityCount to 3 and send
        // event 38 "bad", at most once every 2000 ms. A report for the other side while only the
        // local counter is high sends nothing. While neither counter is above 2, every report
        // sends "ok".
        if (remoteBadQualityCount > 2 || badQualityCount > 2) {
            //网络差
            if ((uid == 0 && badQualityCount > 2) || (uid > 0 && remoteBadQualityCount > 2)) {
                long now = System.currentTimeMillis();
                if (now - lastBadReportTime > 2000) {
                    lastBadReportTime = now;
                    sendEvent(38, uid, "bad");
                }
            }
        } else {
            sendEvent(38, uid, "ok");
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        MLog.r("重新加入频道成功：uid->"+uid);

    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        MLog.r("onRemoteAudioStateChanged uid:"+uid+" state:"+state + ": reason:"+reason+" ms:"+elapsed);

    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        // Reports are sent only while a remote user has joined and has not muted audio.
        if (remoteAudioMuted) {
            return;
        }

        if(!remoteJoined){
            return;
        }
        // Quality 0 gives event 0, other values below 4 give 16, 4 gives 17 and above 4 gives 18.
        // The text is the delay and the loss rate.
        int event = 0;
        if (stats.quality == 0) {
            //错误
            event = 0;
        } else if (stats.quality < 4) {
            //好
            event = 16;
        } else if (stats.quality == 4) {
            //一般
            event = 17;
        } else if (stats.quality > 4) {
            //差
            event = 18;
        }
        sendEvent(event, -1, stats.networkTransportDelay + "  " + stats.audioLossRate);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        MLog.w("onRemoteVideoStateChanged uid:"+uid+" state:"+state + ": reason:"+reason+" ms:"+elapsed);
        String stateStr = "";
        // Only state 0 (event 40) and state 2 (event 39) are sent, each with the reason as text;
        // the other states are only logged.
        if (state == 0) {
            stateStr = "对方关闭了视频";
            sendEvent(40,uid,""+reason);
        } else if (state == 1) {
            stateStr = "对方开启了视频";
        } else if (state == 2) {
            stateStr = "开始播放对方视频";
            sendEvent(39,uid,""+reason);
        } else if (state == 3) {
            stateStr = "远端视频流卡顿";
        } else {
            stateStr = "远端视频流播放失败";
        }
        MLog.r(stateStr+";reason:"+reason+" ms:"+elapsed);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        MLog.i("rtcdev", "AgoraHandler receive:" + stats.rxKBitRate+" send:"+stats.txKBitRate + " delay:"+stats.lastmileDelay);
        if (!remoteJoined) {
            return;
        }

        // A released engine ends stats handling here.
        RtcEngineThread current = engine;
        if (current == null) return;
        if(stats.lastmileDelay>500){
            //网络延迟大于500ms时切换视频质量
            current.setVideoQuality(0);
        }
        // Each counter grows on a report below 5 kbps and resets on any faster one, so two slow
        // reports in a row are needed. A slow send takes priority over a slow receive and is not
        // reported while local audio is muted.
        if (stats.txKBitRate < 5) {
            lowSendCount += 1;
        } else {
            lowSendCount = 0;
        }

        if (stats.rxKBitRate < 5) {
            lowRecvCount += 1;
        } else {
            lowRecvCount = 0;
        }

        if (lowSendCount > 1) {
            if(!current.isLocalAudioMuted()){
                sendEvent(26, -1, "");
            }
        } else if (lowRecvCount > 1) {
            sendEvent(27, -1, "");
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        MLog.i("rtcdev", "对方加入:" + uid + " elapsed:" + elapsed);
        remoteJoined = true;
        sendEvent(3, uid, "");
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        if (muted) {
            sendEvent(5, uid, "");
        } else {
            sendEvent(6, uid, "");
        }
        remoteAudioMuted = muted;
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        if(muted){
            sendEvent(22, uid, "");
        }else{
            sendEvent(23, uid, "");
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        MLog.r("rtcdev", "onUserOffline uid:" + uid + " reason:" + reason);
        // Only reasons up to 1 end the call: the channel is left and event 4 carries the reason.
        // Higher reasons are ignored.
        if (reason > 1) return;

        if (engine != null) {
            engine.leaveChannel();
        }
        sendEvent(4, uid, String.valueOf(reason));
    }

    @Override
    public void onWarning(int warn) {
        MLog.w(TAG, "onWarning " + warn);
        sendEvent(29, -1, String.valueOf(warn));
        // Every warning sends event 29; warnings 104, 106 and 107 also send event 30.
        if(warn==104 || warn==106 || warn==107){
            sendEvent(30,-1,String.valueOf(warn));

        }
    }

    /**
     * Nulls both fields so scheduleReconnect builds a fresh Timer and task, since a cancelled
     * java.util.Timer cannot schedule again.
     */
    public final void cancelReconnect() {
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    public void dispatch(final int event, final int uid, final String data, boolean thread) {
        if (callback == null) return;

        // With thread false, the callback runs on the caller's thread under the lock; with true,
        // it is queued the same way sendEvent does it.
        if (thread) {
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (RtcEventHandler.this) {
                        if (getCallback(RtcEventHandler.this) != null)
                            getCallback(RtcEventHandler.this).onEvent(event, uid, data);
                    }
                }
            });
        } else {
            synchronized (this) {
                callback.onEvent(event, uid, data);
            }
        }

    }
    /**
     * The callback is checked twice: here to skip queuing, and again inside the runner under the
     * lock, so an event queued before release is dropped.
     */
    public void sendEvent(final int event, final int uid, final String data) {
        if (callback == null) return;

        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (RtcEventHandler.this) {
                    if (getCallback(RtcEventHandler.this) != null)
                        getCallback(RtcEventHandler.this).onEvent(event, uid, data);
                }
            }
        });
    }

    public void setCallback(EventCallback callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }

    /**
     * A pending check is cancelled first, so the timer and task are made anew and a second
     * reconnecting state starts the 5 s again.
     */
    public final void scheduleReconnect() {
        cancelReconnect();
        if (reconnectTimer == null) {
            reconnectTimer = new Timer();
        }
        // Both fields are null after cancelReconnect, so a new one-shot task runs once, 5 s later,
        // on the Timer's own thread.
        if (reconnectTask == null) {
            reconnectTask = new TimerTask() {
                @Override
                public void run() {
                    //如果5s内没重连成功，发个检测事件
                    sendEvent(13, -1, "");
                }
            };
        }
        reconnectTimer.schedule(reconnectTask, 5 * 1000);
    }

    /**
     * Lets the anonymous runners read the callback field as it is when they run, not when they
     * were queued.
     */
    public static EventCallback getCallback(RtcEventHandler handler) {
        return handler.callback;
    }
}
