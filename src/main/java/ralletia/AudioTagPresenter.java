/*
 * Presenter that uploads a recorded audio clip, then creates a user with the resulting URL and
 * duration. uploadAudio runs the upload on a new thread, writes the URL and duration into params
 * and calls submitParams, which sends params to createUser. loadOptions caches the server's
 * audio-tag options, and randomAudioTag picks one of them.
 */
package ralletia;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;
import com.pelsaro.editinfo.R;

import java.util.Hashtable;
import threading.ThreadManager;

public class AudioTagPresenter extends DataPresenter {

    /**
     * Filled from the upload thread and read by the create request; Hashtable gives synchronized
     * access.
     */
    public Hashtable<String, String> params = new Hashtable<>();
    public AudioTagView view;
    public UserApi userService;
    public UserOptionP userOption;


    public AudioTagPresenter(AudioTagView vInterFace) {
        this.view = vInterFace;
        if (userService == null) {
            userService = AppApi.getUserApi();
        }
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void submitParams() {
        userService.createUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // The view is updated only when checkCallbackData accepts the response;
                // requestDataFinish runs before either message.
                if (checkCallbackData(user, false)) {
                    view.requestDataFinish();
                    if (user.isErrorNone()) {
                        view.showSuccessMessage(user.getError_reason());
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });

    }

    public void loadOptions() {
        userService.fetchUserOptions("audio_tag", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP p) {
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        userOption = p;
                        // userOption is set only on a response with no error, so randomAudioTag
                        // stays empty until then.
                        view.getOptionSuccess();
                    }
                }
            }
        });

    }

    public UserOptionP getUserOption() {
        return userOption;
    }

    /**
     * Unlike the edit flow, the progress is not hidden here; requestDataFinish follows the submit or a failed upload.
     */
    public void uploadAudio(final String path, final long duration) {
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = AppApi.getPaymentApi().uploadFile(path, "user");//音频在阿里云的地址
                // A failed upload is logged, the progress is hidden and no request is sent.
                if (TextUtils.isEmpty(url)) {
                    MLog.i("ansen", "阿里云上传失败");
                    // The view callback is posted to the main executor because this code runs on
                    // the upload thread.
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.requestDataFinish();
                        }
                    });
                    return;
                }
                params.put("audio_oss_url", url);
                // Milliseconds become whole seconds by integer division: 65432 becomes "65".
                params.put("audio_duration", duration / 1000 + "");
                // Called from the background thread; the reply arrives through the request
                // callback.
                submitParams();
            }
        }).start();

    }

    public String randomAudioTag() {
        // Returns an empty string while options are not loaded or the list is empty.
        if (userOption == null || userOption.getAudio_tag_options() == null || userOption.getAudio_tag_options().isEmpty()) {
            return "";
        }
        // Passes 0 and size - 1 as the index bounds, so a single option gives bounds 0 and 0.
        int index = Util.getRandomInt(0, userOption.getAudio_tag_options().size() - 1);
        return userOption.getAudio_tag_options().get(index);
    }
}
