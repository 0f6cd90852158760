/*
 * Base for the app's RTC access: subclasses build the RtcEngineThread and set up the video views,
 * while this class keeps the current thread, the event callback, the channel profile and the local
 * mute flags. init must run first. Until engineThread is set, the join, leave, mute and speaker
 * calls reach no engine, though the mute flags are still recorded. The channel profile and the
 * encoder settings are posted as Runnables to the thread's handler, and their results go through
 * checkResult.
 */
package rtc;

import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Keeps the one RTC engine of the app (on its own worker thread) and the state of the call in it:
 * the engine is made on first use, joins and leaves channels, and the mute and speaker settings
 * and the video views of the call go to it.
 */
public abstract class PermissionDenial {

    public RtcEngineThread engineThread;
    public EventCallback callback;
    /**
     * Passed to createEngine in init, so a profile set before init is used when the engine is
     * made.
     */
    public int channelProfile;
    /**
     * Mute flags keyed by kind ("audio" or "video"); they are recorded even when no engine exists.
     */
    public final Map<String, Boolean> muteStates = new HashMap<String, Boolean>();

    public abstract RtcEngineThread createEngine(String profileName, int channelProfile, int desiredRole,
                                                 EventCallback handler);

    public abstract SurfaceView createLocalView();

    public abstract void setupRemoteView(SurfaceView view, int uid);

    public abstract void applyVideoRequest(SurfaceView localView, int localUid, boolean localMuted,
                                           SurfaceView remoteView, int remoteUid, int sessionId);

    public abstract void applyLocalVideo(SurfaceView localView, int localUid, boolean localMuted);

    /** Makes the engine (once) and starts its worker thread; events go to the callback. */
    public void init(String appId, int role, EventCallback callback) {
        this.callback = callback;
        RtcEngineThread thread = createEngine(appId, channelProfile, role, callback);
        // createEngine may return the thread already in use. A different thread, or one that is no
        // longer alive, becomes the current one. It is started only while still NEW, because
        // Thread.start throws on a second call.
        if (thread != engineThread || !thread.isAlive()) {
            engineThread = thread;
            if (thread.getState() == Thread.State.NEW) {
                thread.start();
            }
            thread.waitForReady();
        }
        // The callback is set on every init, including when the existing thread is reused.
        thread.setEventCallback(callback);
    }

    public boolean isConnected() {
        // Connected means joined to a channel, not merely that an engine thread exists.
        return engineThread != null && engineThread.isJoined();
    }

    public boolean isInCall() {
        return isConnected();
    }

    public void joinChannel(ChannelInfo channelInfo) {
        if (engineThread != null) {
            engineThread.joinChannel(channelInfo);
        }
    }

    public void leaveChannel() {
        if (engineThread != null) {
            engineThread.leaveChannel();
        }
    }

    public void muteLocalAudio(boolean muted) {
        if (engineThread != null) {
            engineThread.muteLocalAudio(muted);
        }
        saveMuteState("audio", muted);
    }

    public void muteLocalVideo(boolean muted) {
        if (engineThread != null) {
            engineThread.setVideoEnabled(muted);
        }
        // Saved whether or not an engine exists, so getMuteState reflects the last request.
        saveMuteState("video", muted);
    }

    public void saveMuteState(String type, boolean muted) {
        muteStates.put(type, muted);
    }

    public boolean getMuteState(String type) {
        Boolean muted = muteStates.get(type);
        // A kind that was never saved reads as not muted.
        return muted != null && muted;
    }

    public void setChannelProfile(final int profile) {
        channelProfile = profile;
        // The thread is copied to a local so the posted Runnable uses the thread seen now, even if
        // engineThread changes later. With no thread or handler, only the stored profile changes,
        // and init uses it next time.
        final RtcEngineThread thread = engineThread;
        if (thread != null && thread.handler != null) {
            thread.handler.post(new Runnable() {
                @Override
                public void run() {
                    // rtcEngine may not exist yet when the Runnable runs; the call is then
                    // skipped.
                    if (thread.rtcEngine != null) {
                        thread.checkResult(thread.rtcEngine.setChannelProfile(profile));
                    }
                }
            });
        }
    }

    public void setEventCallback(EventCallback callback) {
        this.callback = callback;
        if (engineThread != null) {
            engineThread.setEventCallback(callback);
        }
    }

    public void setSpeakerphoneOn(boolean on) {
        if (engineThread != null) {
            engineThread.setSpeakerphone(on);
        }
    }

    public void setVideoEncoderConfig(final VideoEncoderConfiguration.VideoDimensions dimensions,
                                      final VideoEncoderConfiguration.FRAME_RATE frameRate, final int bitrate) {
        final RtcEngineThread thread = engineThread;
        if (thread != null && thread.handler != null) {
            thread.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (thread.rtcEngine != null) {
                        // The orientation is always adaptive; dimensions, frame rate and bitrate
                        // come from the caller.
                        thread.checkResult(thread.rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                                dimensions, frameRate, bitrate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
                    }
                }
            });
        }
    }

    /**
     * This method and the three below hand their arguments unchanged to the subclass's abstract
     * methods.
     */
    public SurfaceView createSurfaceView() {
        return createLocalView();
    }

    public void setupLocalVideo(SurfaceView view, int uid, boolean muted) {
        applyLocalVideo(view, uid, muted);
    }

    public void setupRemoteVideo(SurfaceView view, int uid) {
        setupRemoteView(view, uid);
    }

    public void setupVideo(SurfaceView localView, int localUid, boolean localMuted, SurfaceView remoteView,
                           int remoteUid, int sessionId) {
        applyVideoRequest(localView, localUid, localMuted, remoteView, remoteUid, sessionId);
    }

    /** The version of the RTC engine in use. */
    public String getVersion() {
        Package p = RtcEngine.class.getPackage();
        // Read from the Implementation-Version of the engine package's manifest; when the package
        // or the attribute is unavailable the result is "".
        String version = p == null ? null : p.getImplementationVersion();
        return version == null ? "" : version;
    }
}
