/*
 * Turns messages carrying VideoCallEngine's event codes back into calls on that engine;
 * VideoCallEngine.createHandler builds this handler, and its methods hand the same codes and
 * payloads to runOnWorker. Each case casts msg.obj to the type the matching engine method packed
 * and reads arg1 as the uid or session id it stored, so a payload of another type would throw
 * ClassCastException. The superclass sees every message first, and codes with no case are ignored
 * here.
 */
package app.videocall;

import android.os.Message;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;

import rtc.EngineHandler;

public class EngineMessageHandler extends EngineHandler {

    public VideoCallEngine engine;

    public EngineMessageHandler(VideoCallEngine engine) {
        super(engine);
        this.engine = engine;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The engine field is public and can be cleared; a null engine drops the message only
        // after the superclass has handled it.
        if (this.engine == null)
            return;

        switch (msg.what) {
            case VideoCallEngine.EVENT_CONFIGURE_ENCODER:
                engine.configureEncoder();
                break;

            case VideoCallEngine.EVENT_SWITCH_CAMERA:
                engine.switchCamera();
                break;

            case VideoCallEngine.EVENT_SET_LOCAL_VIEW:
                // arg1 holds the uid for view messages and the session id for source and renderer
                // messages, as the engine methods put them there.
                engine.setupLocalView((SurfaceView) msg.obj, msg.arg1);
                break;

            case VideoCallEngine.EVENT_SET_LOCAL_VIDEO_SOURCE:
                engine.setVideoSource((IVideoSource) msg.obj, msg.arg1);
                break;

            case VideoCallEngine.EVENT_SET_LOCAL_VIDEO_RENDERER:
                engine.setLocalRenderer((IVideoSink) msg.obj, msg.arg1);
                break;

            case VideoCallEngine.EVENT_MUTE_LOCAL_VIDEO:
                // Unboxing a null obj would throw NullPointerException; setVideoEnabled packs a
                // non-null Boolean, so messages it sends are fine.
                engine.setVideoEnabled((Boolean) msg.obj);
                break;

            case VideoCallEngine.EVENT_START_PREVIEW:
                engine.startPreview();
                break;

            case VideoCallEngine.EVENT_STOP_PREVIEW:
                engine.stopPreview((Boolean) msg.obj);
                break;

            case VideoCallEngine.EVENT_SET_REMOTE_VIEW:
                engine.setupRemoteView((SurfaceView) msg.obj, msg.arg1);
                break;

            case VideoCallEngine.EVENT_SET_BEAUTY_EFFECT:
                // setBeautyEffect packs lightening, smoothness and redness in this order; a null
                // or wrong-length array is skipped instead of failing.
                int[] params = (int[]) msg.obj;
                if (params != null && params.length == 3) {
                    engine.setBeautyEffect(params[0], params[1], params[2]);
                }
                break;

            case VideoCallEngine.EVENT_APPLY_VIDEO_STATE:
                engine.applyVideoState((VideoRequest) msg.obj);
                break;

            case VideoCallEngine.EVENT_READY_NOTIFY:
                engine.reportReady();
                break;

            case VideoCallEngine.EVENT_APPLY_VIDEO_REQUEST:
                engine.applyVideoRequest((VideoRequest) msg.obj);
                break;

            case VideoCallEngine.EVENT_APPLY_LOCAL_VIDEO:
                engine.applyLocalVideo((VideoRequest) msg.obj);
                break;
        }
    }
}
