/*
 * Uploads the recorded file on a fresh thread, then sends the resulting URL and the length in
 * seconds to the reply-message request. The id decides between the add and the update request.
 * uploadVoice and updateVoice differ only in the id they pass. The shared callback ends the
 * progress and hands the reply's reason to the view.
 */
package voiceupload;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;
import com.app.util.MLog;
import com.pelsaro.newssteward.R;

/**
 * Uploads a recorded voice and saves it as a reply message: a new one, or the voice of the reply
 * with the given id.
 */
public class UploadVoicePresenter extends DataPresenter {

    public UploadVoiceView view;
    public UserApi userApi;

    public UploadVoicePresenter(UploadVoiceView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void uploadVoice(String path, long duration) {
        upload(-1, path, duration);
    }

    public void updateVoice(int id, String path, long duration) {
        upload(id, path, duration);
    }

    /**
     * The upload blocks, so it runs on a new thread; the length is sent in whole seconds. An id of
     * -1 adds a new reply.
     */
    public final void upload(final int id, final String path, final long duration) {
        // Progress is shown before the thread starts and ends in the callback; the failure path
        // goes through showUploadFailed instead.
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = AppApi.getPaymentApi().uploadFile(path, "user");
                if (TextUtils.isEmpty(url)) {
                    MLog.i("voice", "阿里云上传失败");
                    showUploadFailed();
                    return;
                }
                // Integer division truncates, e.g. 3,900 ms gives 3 seconds and anything under
                // 1,000 ms gives 0.
                int seconds = (int) (duration / 1000);
                // -1 marks a new reply; any other id updates that reply.
                if (id == -1) {
                    userApi.fetchRalvavelWith("audio/normal", "", url, seconds, callback());
                } else {
                    userApi.fetchRalvavelBy(id, "audio/normal", "", url, seconds, callback());
                }
            }
        }).start();
    }

    /**
     * onUploadFinish gets the reply's reason whether or not the request succeeded.
     */
    public final RequestDataCallback<AccosstingP> callback() {
        return new RequestDataCallback<AccosstingP>() {
            @Override
            public void dataCallback(AccosstingP p) {
                view.requestDataFinish();
                if (checkCallbackData(p, true)) {
                    view.onUploadFinish(p.getError_reason());
                }
            }
        };
    }
}
