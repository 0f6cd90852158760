package rtc;

import android.os.Handler;
import android.os.Message;

/**
 * The handler of the RTC worker thread: calls made on other threads arrive here as messages and
 * are run again on the worker (join 8208, leave 8209, speaker 8212, switch channel 8213, local
 * mute 8226, remote mute 8227, exit 4112, last-mile test on 4113 / off 4114).
 */
public class EngineHandler extends Handler {

    public RtcEngineThread engine;

    public EngineHandler(RtcEngineThread engine) {
        this.engine = engine;
    }

    /**
     * After release, pending messages are dropped rather than reaching the engine.
     */
    public void release() {
        engine = null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (engine == null) {
            return;
        }
        // Unknown codes are ignored.
        switch (msg.what) {
            case 4112:
                engine.exit2();
                break;
            case 4113:
                engine.enableLastmile();
                break;
            case 4114:
                engine.disableLastmile();
                break;
            case 8208:
                // msg.obj must be a ChannelInfo for 8208 and 8213 and a Boolean for 8212, 8226 and
                // 8227. Otherwise the cast throws on the worker thread.
                engine.joinChannel((ChannelInfo) msg.obj);
                break;
            case 8209:
                engine.leaveChannel();
                break;
            case 8212:
                engine.setSpeakerphone((Boolean) msg.obj);
                break;
            case 8213:
                engine.switchChannel((ChannelInfo) msg.obj);
                break;
            case 8226:
                engine.muteLocalAudio((Boolean) msg.obj);
                break;
            case 8227:
                // arg1 carries the remote user's uid.
                engine.muteRemoteAudio(msg.arg1, (Boolean) msg.obj);
                break;
            default:
                break;
        }
    }
}
