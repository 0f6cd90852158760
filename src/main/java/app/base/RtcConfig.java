package app.base;

import android.view.SurfaceView;

import io.agora.rtc.mediaio.AgoraSurfaceView;

/**
 * The beauty-camera pipeline a call uses in place of the video engine's own camera when one is
 * installed (the router hands it out through getRtcConfig; isFaceUnityEnabled says whether one is).
 */
public interface RtcConfig {

    SurfaceView createSurfaceView();

    /**
     * Sets up both sides of a call at once: the local surface with its uid and mute flag, the
     * remote surface with its uid.
     */
    void setupVideo(AgoraSurfaceView localSurface, int localUid, boolean muteLocal, SurfaceView remoteSurface, int remoteUid, int mode);

    void switchCamera();

    void refreshCamera(boolean restart);

    void start();

    void stop();

    boolean isReleased();
}
