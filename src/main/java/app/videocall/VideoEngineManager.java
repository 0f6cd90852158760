/*
 * Process-wide owner of one VideoCallEngine, reached through a nested holder whose static field
 * creates the manager when that class is initialized. createEngine builds the engine on its first
 * call using the context from RuntimeData, and later calls return that same engine whatever
 * arguments they pass. The other methods forward to the engine and do nothing, or return null,
 * until it exists; applyVideoRequest and applyLocalVideo first pack their arguments into a
 * VideoRequest.
 */
package app.videocall;

import android.view.SurfaceView;

import com.app.model.RuntimeData;

import rtc.EventCallback;
import rtc.PermissionDenial;
import rtc.RtcEngineThread;

public class VideoEngineManager extends PermissionDenial {

    public static class EngineHolder {
        public static VideoEngineManager INSTANCE = new VideoEngineManager();

        public static VideoEngineManager getInstance() {
            return INSTANCE;
        }
    }

    public static VideoEngineManager getInstance() {
        return EngineHolder.getInstance();
    }

    public VideoEngineManager() {

    }

    /**
     * Null until createEngine runs, and nothing in this class resets it.
     */
    public VideoCallEngine engine = null;

    @Override
    public RtcEngineThread createEngine(String profileName, int channelProfile,
                                                int desiredRole, EventCallback handler) {
        if (this.engine == null) {
            this.engine = new VideoCallEngine(RuntimeData.getInstance().getContext(), profileName,
                    channelProfile, desiredRole, handler);
        }
        return this.engine;

    }

    public SurfaceView createLocalView() {
        return this.engine == null ? null : this.engine.createLocalView();
    }

    public void setupRemoteView(SurfaceView view, int uid) {
        if (this.engine == null)
            return;

        this.engine.setupRemoteView(view, uid);
    }

    public void applyVideoRequest(SurfaceView localView, int localUid, boolean localMuted,
                                  SurfaceView remoteView, int remoteUid, int sessionId) {
        if (this.engine == null)
            return;

        // videoSource and localRenderer stay null, and applyVideoRequest does not read them.
        VideoRequest request = new VideoRequest();

        request.localView = localView;
        request.localUid = localUid;
        request.localMuted = localMuted;
        request.remoteView = remoteView;
        request.remoteUid = remoteUid;
        request.sessionId = sessionId;

        this.engine.applyVideoRequest(request);
    }

    public void applyLocalVideo(SurfaceView localView, int localUid, boolean localMuted) {
        if (this.engine == null)
            return;

        // The remote fields and sessionId keep their defaults, which applyLocalVideo never reads.
        VideoRequest request = new VideoRequest();

        request.localView = localView;
        request.localUid = localUid;
        request.localMuted = localMuted;

        this.engine.applyLocalVideo(request);
    }

    public void switchCamera() {
        if (this.engine == null)
            return;

        this.engine.switchCamera();
    }

    public void applyClientRole(int role) {
        if (this.engine == null)
            return;

        // The engine's applyClientRole runs on this caller's thread and needs the engine's
        // rtcEngine to exist already.
        this.engine.applyClientRole(role);
    }

    public void setBeautyEffect(int lightening, int smoothness, int redness) {
        if (this.engine == null)
            return;

        this.engine.setBeautyEffect(lightening, smoothness, redness);
    }
}
