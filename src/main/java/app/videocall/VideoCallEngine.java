/*
 * Video-call wrapper around an RtcEngine, built on RtcEngineThread. Most public methods first call
 * runOnWorker with an event code, argument and payload and return when it reports false;
 * EngineMessageHandler, made by createHandler, maps those codes back to the same methods. After
 * that they usually call initEngine, check rtcEngine and the destroyed flag, and only then touch
 * the engine, some inside synchronized(this). The previewing flag keeps startPreview from
 * restarting an active preview, and leaveChannel sets destroyed, which setEventCallback clears
 * when given a non-null callback.
 */
package app.videocall;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.app.util.MLog;

import rtc.EngineHandler;
import rtc.ChannelInfo;
import rtc.EventCallback;
import rtc.RtcEngineThread;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class VideoCallEngine extends RtcEngineThread {
    /**
     * Set by startPreview and cleared only by stopPreview when an engine exists; while true,
     * startPreview returns early.
     */
    public boolean previewing = false;
    /**
     * Set last in leaveChannel and cleared by setEventCallback with a non-null callback; most
     * engine calls below do nothing while it is true.
     */
    public boolean destroyed = false;

    /**
     * Event codes shared with EngineMessageHandler's switch, which needs them distinct; the codes
     * 8208, 8209, 8228 and 4112 used further down are passed as literals instead.
     */
    static final int EVENT_CONFIGURE_ENCODER = 12297;
    static final int EVENT_SWITCH_CAMERA = 12288;
    static final int EVENT_MUTE_LOCAL_VIDEO = 12290;// 停止（暂停）视频流传输
    static final int EVENT_SET_LOCAL_VIEW = 12291;
    static final int EVENT_SET_REMOTE_VIEW = 12292;
    static final int EVENT_START_PREVIEW = 12293;
    static final int EVENT_STOP_PREVIEW = 12294;
    static final int EVENT_SET_LOCAL_VIDEO_SOURCE = 12304;
    static final int EVENT_SET_LOCAL_VIDEO_RENDERER = 12305;
    static final int EVENT_APPLY_VIDEO_STATE = 12306;
    static final int EVENT_READY_NOTIFY = 12308;
    static final int EVENT_APPLY_VIDEO_REQUEST = 12296;
    static final int EVENT_APPLY_LOCAL_VIDEO = 12295;
    static final int EVENT_SET_BEAUTY_EFFECT = 12289;

    public VideoCallEngine(Context context, String profileName, int channelProfile, int desiredRole, EventCallback handler) {
        super(context, profileName, channelProfile, handler);
    }

    public void configureEncoder() {
        if (!runOnWorker(EVENT_CONFIGURE_ENCODER, -1, null))
            return;

        // The lock and destroyed check keep this configuration from reaching an engine that
        // leaveChannel, which holds the same lock, has already marked destroyed.
        synchronized (this) {
            if (destroyed)
                return;

            VideoEncoderConfiguration configuration;
            // Profile type 1 gets 640x360, and every other profile gets 320x180 at 15 fps; both
            // keep adaptive orientation.
            if (this.profileType == 1) {
                configuration = new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_640x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                );
                // Overrides the 24 fps given to the constructor, so this profile actually asks the
                // encoder for 18 fps.
                configuration.frameRate = 18;
            }else {
                configuration = new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_320x180,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                );
                configuration.frameRate = 15;
            }
            this.rtcEngine.setVideoEncoderConfiguration(configuration);
        }
    }

    public void switchCamera() {
        if (!runOnWorker(EVENT_SWITCH_CAMERA, -1, null))
            return;

        // initEngine can leave rtcEngine null, so the null check comes before the lock and nothing
        // is called on a missing engine.
        initEngine();
        if (rtcEngine == null)
            return;

        synchronized (this) {
            if (destroyed)
                return;

            this.rtcEngine.switchCamera();
        }
    }

    public void setVideoSource(IVideoSource source, int sessionId) {
        if (!runOnWorker(EVENT_SET_LOCAL_VIDEO_SOURCE, sessionId, source))
            return;

        initEngine();
        if (this.rtcEngine != null && !this.destroyed) {
            this.rtcEngine.setVideoSource(source);
        }
    }

    /**
     * Runs on the caller's thread with no runOnWorker step and uses rtcEngine without a null
     * check, so the engine must already exist; only the configureEncoder call inside passes
     * through runOnWorker.
     */
    public void applyClientRole(int role) {
        configureEncoder();
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.setClientRole(role);
        MLog.d("setClientRole ", "role=" + role + "; Constants.CLIENT_ROLE_BROADCASTER="
                + Constants.CLIENT_ROLE_BROADCASTER);
        // 判断设备是否支持特定的自动对焦模式
        boolean cameraAutoFocusFaceModeSupported = rtcEngine.isCameraAutoFocusFaceModeSupported();
        rtcEngine.setCameraAutoFocusFaceModeEnabled(cameraAutoFocusFaceModeSupported);

            // Front camera with capture tuned for performance, applied whatever the role.
            CameraCapturerConfiguration captureConfig = new CameraCapturerConfiguration(
                    CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_PERFORMANCE,
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT);
            rtcEngine.setCameraCapturerConfiguration(captureConfig);
            MLog.r(""+role);

        // The audience role mutes and disables both local video and audio, so nothing is captured
        // or sent; every other role only enables video.
        if (role == Constants.CLIENT_ROLE_AUDIENCE) {
            rtcEngine.muteLocalVideoStream(true);
            rtcEngine.muteLocalAudioStream(true);
            rtcEngine.enableLocalVideo(false);
            rtcEngine.enableLocalAudio(false);
        } else {
            rtcEngine.enableVideo();
        }
        rtcEngine.adjustPlaybackSignalVolume(100);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
    }


    /**
     * The enabled flag goes straight to muteLocalVideoStream, so true stops sending local video
     * and false resumes it; the apply methods below rely on this meaning.
     */
    @Override
    public void setVideoEnabled(boolean enabled) {
        if (!runOnWorker(EVENT_MUTE_LOCAL_VIDEO, -1, new Boolean(enabled)))
            return;

        initEngine();
        if (this.rtcEngine != null && !this.destroyed) {
            this.rtcEngine.muteLocalVideoStream(enabled);// Pass true for no video.
        }
    }

    @Override
    public void setVideoQuality(int quality) {
        //不需要调节视频质量
        // do nothing
    }

    /**
     * Hidden render mode fills the view and crops the video as needed; the uid travels in the
     * message's arg1.
     */
    public void setupRemoteView(SurfaceView renderView, int uid) {
        if (!runOnWorker(EVENT_SET_REMOTE_VIEW, uid, renderView))
            return;

        initEngine();
        if (this.rtcEngine != null && !this.destroyed) {
            this.rtcEngine.setupRemoteVideo(new VideoCanvas(renderView,
                    VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    public void setBeautyEffect(int lightening, int smoothness, int redness) {
        if (!runOnWorker(EVENT_SET_BEAUTY_EFFECT, -1, new int[]{lightening, smoothness, redness}))
            return;

        this.initEngine();

        if (this.rtcEngine == null)
            return;

        synchronized (this) {
            if (this.destroyed)
                return;

            BeautyOptions beautyOptions = new BeautyOptions();
            // Inputs are percentages scaled to 0..1, for example lightening 70 becomes 0.7;
            // nothing clamps them.
            beautyOptions.lighteningLevel = lightening / 100f;
            beautyOptions.smoothnessLevel = smoothness / 100f;
            beautyOptions.rednessLevel = redness / 100f;
            // Contrast is fixed at 1 and never comes from the caller.
            beautyOptions.lighteningContrastLevel = 1;
            // The first argument is always true, so every call turns the beauty effect on; no path
            // in this class turns it off.
            this.rtcEngine.setBeautyEffectOptions(true, beautyOptions);
        }
    }

    public void reportReady() {
        if (!runOnWorker(EVENT_READY_NOTIFY, -1, null))
            return;

        // Needs neither an engine nor the destroyed check; only the runOnWorker step comes before
        // the event.
        this.eventHandler.sendEvent(33, -1, String.valueOf(3));
    }

    public void applyVideoRequest(VideoRequest request) {
        if (!runOnWorker(EVENT_APPLY_VIDEO_REQUEST, -1, request))
            return;

        // On the worker the steps run in order: local view, optional mute, remote view, preview,
        // then event 24; each nested call makes its own runOnWorker call first.
        this.initEngine();

        if (this.rtcEngine == null)
            return;

        synchronized (this) {
            if (this.destroyed)
                return;

            this.setupLocalView(request.localView, request.localUid);

            // Only a true localMuted changes anything, by calling setVideoEnabled(true), which
            // mutes; false leaves the current mute state as it was, unlike applyVideoState, which
            // passes the flag on either way.
            if (request.localMuted)
                this.setVideoEnabled(true);

            this.setupRemoteView(request.remoteView, request.remoteUid);
            this.startPreview();

            // The session id is sent as its decimal text, for example sessionId 7 becomes "7".
            this.eventHandler.sendEvent(24, -1, String.valueOf(request.sessionId));
        }
    }


    @Override
    public void configureBeforeJoin(String deviceType, boolean initMuteStatus) {
        MLog.i("rowan","" + deviceType);
        if (rtcEngine == null)
            return;

        // TextUtils.equals accepts null, so a null deviceType takes the else branch; "audio"
        // disables camera capture and mutes sending, and any other value enables capture and uses
        // initMuteStatus as the mute flag. There is no runOnWorker step or destroyed check here.
        if(TextUtils.equals(deviceType,"audio")){
            // 视频流传输
            MLog.i("rowan","开启本地视频流");
            rtcEngine.enableLocalVideo(false);
            // 停止视频流传输
            rtcEngine.muteLocalVideoStream(true);
        }else{
            MLog.i("rowan","发布本地视频流");
            rtcEngine.enableLocalVideo(true);
            // 是否停止/开始发送本地视频。
            rtcEngine.muteLocalVideoStream(initMuteStatus);
        }
    }


    @Override
    public synchronized void joinChannel( ChannelInfo channelInfo) {
        // The method holds the lock for its whole body, and channelInfo travels as the message
        // payload.
        if (!runOnWorker(8208, -1, channelInfo))
            return;

        super.joinChannel(channelInfo);
    }

    @Override
    public void muteRemoteVideo(int uid, boolean mute) {
        // Ignores the destroyed flag, unlike most calls here; the uid goes in arg1 and the flag is
        // boxed as the payload.
        if (!runOnWorker(8228, uid, new Boolean(mute)))
            return;

        initEngine();
        if (this.rtcEngine != null) {
            this.rtcEngine.muteRemoteVideoStream(uid, mute);
        }
    }

    /**
     * 停止前预览的功能
     */
    public synchronized void stopPreview(boolean joinChannel) {
        if (!runOnWorker(EVENT_STOP_PREVIEW, -1, new Boolean(joinChannel) ))
            return;

        // rtcEngine is read once into a local so the check and the call use the same reference.
        RtcEngine engine = this.rtcEngine;
        if (engine == null) {
            // Event 34 is dispatched with joinChannel in both branches, so listeners receive it
            // whether or not an engine exists; previewing is cleared only when one does.
            this.eventHandler.dispatch(34, -1, null, joinChannel);

        } else {
            int result = engine.stopPreview();
            this.previewing = false;

            MLog.i("stopPreview:" + result +" thread:"+joinChannel );

            this.eventHandler.dispatch(34, -1, null, joinChannel);
        }
    }

    @Override
    public int getTargetBitrate() {
        if (profileType == 0)
            return -1;

        return 1200;
    }

    /**
     * Engine setup always applies the broadcaster role, so local video is enabled rather than
     * disabled.
     */
    @Override
    public void configureEngine() {
        applyClientRole(Constants.CLIENT_ROLE_BROADCASTER);
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        super.setEventCallback(callback);

        // A non-null callback revives an engine that leaveChannel marked destroyed; null leaves
        // the flag unchanged.
        if (callback != null)
            this.destroyed = false;
    }

    @Override
    public EngineHandler createHandler() {
        return new EngineMessageHandler(this);
    }

    public void setLocalRenderer(IVideoSink renderer, int sessionId) {
        if (!runOnWorker(EVENT_SET_LOCAL_VIDEO_RENDERER, sessionId, renderer))
            return;

        initEngine();
        if (this.rtcEngine != null && !this.destroyed) {
            this.rtcEngine.setLocalVideoRenderer(renderer);
        }
    }



    /**
     * Does more than applyVideoRequest: it also installs the video source and local renderer,
     * passes localMuted straight to setVideoEnabled so false unmutes, and sets the remote view
     * only when one is given.
     */
    public void applyVideoState(VideoRequest request) {
        if (!runOnWorker(EVENT_APPLY_VIDEO_STATE, -1, request))
            return;

        this.initEngine();

        if (this.rtcEngine == null)
            return;

        synchronized (this) {
            if (this.destroyed)
                return;

            // localUid is passed as the session-id argument of the source and renderer calls, so
            // it ends up in their message's arg1.
            this.setVideoSource(request.videoSource, request.localUid);
            this.setLocalRenderer(request.localRenderer, request.localUid);
            this.setupLocalView(request.localView, request.localUid);
            this.setVideoEnabled(request.localMuted);

            if (request.remoteView != null)
                this.setupRemoteView(request.remoteView, request.remoteUid);

            this.startPreview();

            this.eventHandler.sendEvent(24, -1, String.valueOf(request.sessionId));
        }
    }

    @Override
    public void exit2() {
        if (!runOnWorker(4112, -1, null))
            return;

        // The preview is stopped, with event 34 carrying true, before the superclass exit runs.
        this.stopPreview(true);

        super.exit2();
    }


    public void startPreview() {
        if (!runOnWorker(EVENT_START_PREVIEW, -1, null))
            return;
        initEngine();

        if (this.rtcEngine != null && !this.destroyed) {
            // The flag, not the engine, decides whether a preview is active; if previewing is
            // still true after the engine stopped on its own, preview will not restart here.
            if (this.previewing){
                MLog.r("startPreview: already preview");
                return;
            }

            // A stop is issued before each start, and previewing becomes true whatever
            // startPreview returns.
            this.rtcEngine.stopPreview();
            MLog.r("startPreview");
            int ret = this.rtcEngine.startPreview();
            MLog.r("startPreview:" + ret);
            this.previewing = true;
        }
    }

    public SurfaceView createLocalView() {
        // Needs neither the engine nor a runOnWorker step, only the stored context.
        return RtcEngine.CreateRendererView(this.context);
    }

    public void setupLocalView(SurfaceView view, int uid) {
        if (!runOnWorker(EVENT_SET_LOCAL_VIEW, uid, view))
            return;

        initEngine();

        // A null view is skipped here, so callers may pass null to leave the local view as it was.
        if (this.rtcEngine != null && !this.destroyed && view != null) {
            VideoCanvas videoCanvas= new VideoCanvas(view,
                    VideoCanvas.RENDER_MODE_HIDDEN, uid);
            this.rtcEngine.setupLocalVideo(videoCanvas);
        }
    }

    public void applyLocalVideo(VideoRequest request) {
        if (!runOnWorker(EVENT_APPLY_LOCAL_VIDEO, -1, request))
            return;

        this.initEngine();
        if (this.rtcEngine == null)
            return;

        synchronized (this) {
            if (this.destroyed)
                return;
            // A local-only version of applyVideoState: no source, renderer, remote view or event
            // 24, and localMuted is passed through, so false unmutes.
            this.setupLocalView(request.localView, request.localUid);
            this.setVideoEnabled(request.localMuted);
            this.startPreview();

        }
    }


    /**
     * 离开频道
     */
    @Override
    public void leaveChannel() {
        // runOnWorker is called while holding the lock, and the inner block and the synchronized
        // stopPreview lock the same object again, which Java's reentrant monitors allow. The
        // channel is left and the preview stopped, with event 34, before destroyed is set; after
        // that, calls that check destroyed do nothing until setEventCallback gets a non-null
        // callback.
        synchronized (this) {
            if(!runOnWorker(8209, -1, null)){
                return;
            }
            synchronized (this) {
                super.leaveChannel();
                this.stopPreview(true);
                destroyed = true;
            }
        }
    }

}
