/*
 * Mutable holder for one call's view setup, built by VideoEngineManager and carried as a message
 * payload into VideoCallEngine's apply methods, each of which reads only some of its fields.
 */
package app.videocall;

import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;

public class VideoRequest {
    public SurfaceView localView;
    public int localUid;
    public boolean localMuted;
    public IVideoSource videoSource;
    public IVideoSink localRenderer;
    public SurfaceView remoteView;
    public int remoteUid;
    public int sessionId;
}
