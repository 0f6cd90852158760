/*
 * Uploads a recorded file through the payment API's uploadFile. When a url comes back, it saves
 * that url with the recording's length through updateProfile, using the position field as the key.
 * Progress shows from the start of the upload until the upload fails or the profile update
 * answers. setPosition must be called before uploadAudio, or the save is sent with a null
 * position.
 */
package audiochat;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.User;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;
import callback.WeexCallback;
import app.json.WeexResult;

/**
 * Uploads the voice recorded for one quick reply (position is the reply's 1-based index) and
 * saves it as the reply's content.
 */
public class AudioChatPresenter extends DataPresenter {

    public AudioChatView view;
    public UserApi model;
    /**
     * Sent as the first argument of updateProfile. It is null until setPosition is called.
     */
    public String position;
    /**
     * Only stored and returned here; neither the upload nor the save reads it.
     */
    public Respond respond;

    public AudioChatPresenter(AudioChatView view) {
        this.view = view;
        model = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Respond getRespond() {
        return respond;
    }

    public void setRespond(Respond respond) {
        this.respond = respond;
    }

    /**
     * Uploads the file, then saves its url and duration (seconds) on the reply.
     */
    public void uploadAudio(String path, final long duration) {
        // A null or empty path returns at once, with no progress shown and no call to the view.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        view.showProgress();
        AppApi.getPaymentApi().uploadFile(path, "user", new WeexCallback() {
            @Override
            public void weexCallback(String url, WeexResult result) {
                // An empty url marks a failed upload, which ends the progress and reports a
                // failure. Otherwise progress stays on through the save.
                if (TextUtils.isEmpty(url)) {
                    view.hideProgress();
                    view.requestDataFail("上传失败");
                    return;
                }
                saveAudio(url, duration);
            }
        }, null);
    }

    public final void saveAudio(String url, long duration) {
        // The duration arrives in milliseconds and is sent as whole seconds, truncated: 4999 ms
        // becomes "4" and 500 ms becomes "0".
        model.updateProfile(position, "audio", url, String.valueOf(duration / 1000), "", new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                view.hideProgress();
                // hideProgress has already run, so progress ends whatever the outcome. Only an
                // answer that checkCallbackData accepts is read further.
                if (checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        view.onUploadSuccess();
                    } else {
                        // A server-side error shows its reason as a toast, and onUploadSuccess is
                        // not called.
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }
}
