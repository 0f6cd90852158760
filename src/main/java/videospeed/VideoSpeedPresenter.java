/*
 * Loads the TelriNex info and sends the start, stop and close commands, all with the fixed type
 * "video". speeding records whether one is running and changes only after the server accepts a
 * command. The view hears when the info has loaded and after a stop or a close.
 */
package videospeed;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.TelriNex;

import app.api.AppApi;
import app.api.VideoCallApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * 视频闪约：加载闪约信息，发送闪约指令（start 开始、stop 停止、close 离开）。
 */
public class VideoSpeedPresenter extends DataPresenter {

    public static final String TYPE = "video";

    public final VideoSpeedView view;
    public final VideoCallApi api;
    /**
     * Null until loadData gets an answer without error; a failed load keeps the earlier value.
     */
    public TelriNex telriNex;
    public boolean speeding;

    public VideoSpeedPresenter(VideoSpeedView view) {
        this.view = view;
        this.api = AppApi.getCallApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public TelriNex getTelriNex() {
        return telriNex;
    }

    public boolean isSpeeding() {
        return speeding;
    }

    public void loadData() {
        api.fetchTelriNex(TYPE, new RequestDataCallback<TelriNex>() {
            @Override
            public void dataCallback(TelriNex p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        telriNex = p;
                        view.onSpeedLoaded();
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void sendCommand(final String command) {
        api.sendAction(command, TYPE, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (!checkCallbackData(p, false)) {
                    return;
                }
                // A server error toasts its reason and leaves speeding as it was.
                if (!p.isErrorNone()) {
                    view.showToast(p.getError_reason());
                    return;
                }
                // An accepted "start" only sets speeding and tells the view nothing. "stop" clears
                // it and calls onSpeedStopped, and any other command changes nothing.
                if ("start".equals(command)) {
                    speeding = true;
                } else if ("stop".equals(command)) {
                    speeding = false;
                    view.onSpeedStopped();
                } else if ("close".equals(command)) {
                    speeding = false;
                    view.onSpeedReset();
                }
            }
        });
    }
}
