/*
 * Presenter that uploads a recorded audio clip and saves its URL and duration to the current user.
 * uploadAudio runs the upload on a new thread, fills params and calls saveUser("audio"), which
 * sends params through updateUserMap. loadOptions caches the server's audio-tag options, which
 * randomAudioTag draws from.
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

import java.util.HashMap;
import java.util.Map;
import threading.ThreadManager;

public class RalleTiaPresenter extends DataPresenter {
    /**
     * A plain HashMap written on the upload thread and read by saveUser.
     */
    public Map<String, String> params = new HashMap<>();
    public RalleTiaView view;
    public UserApi userService;
    public UserOptionP userOption;

    public RalleTiaPresenter(RalleTiaView vInterFace) {
        this.view = vInterFace;
        userService = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public UserOptionP getUserOption() {
        return userOption;
    }

    public void uploadAudio(final String path, final long duration) {
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = AppApi.getPaymentApi().uploadFile(path, "user");//音频在阿里云的地址
                // The progress is hidden as soon as the upload returns, whether it succeeded or
                // failed, and the call is made from the background thread.
                view.hideProgress();
                // A failed upload is logged and shown to the user; nothing is saved.
                if (TextUtils.isEmpty(url)) {
                    MLog.i("ansen", "阿里云上传失败");
                    ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.showToast("上传失败");
                        }
                    });
                    return;
                }
                params.put("audio_oss_url", url);
                // Integer division turns milliseconds into whole seconds: 1999 becomes "1".
                params.put("audio_duration", duration / 1000 + "");
                saveUser("audio");
            }
        }).start();

    }


    public void loadOptions() {
        userService.fetchUserOptions("audio_tag", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP p) {
                if (checkCallbackData(p, false)) {
                    // Only an error-free response is cached; a failure leaves the earlier
                    // userOption in place.
                    if (p.isErrorNone()) {
                        userOption = p;
                        view.getOptionSuccess();
                    }
                }
            }
        });

    }


    /**
     * Sends every entry in params under the given action, so values left from an earlier upload
     * are sent again.
     */
    public final void saveUser(String action) {
        userService.updateUserMap(action, params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // Passes true to checkCallbackData, whereas loadOptions passes false.
                if (checkCallbackData(user, true)) {
                    if (user.isErrorNone()) {
                        view.onSaveSuccess();
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    public String randomAudioTag() {
        // With no loaded options or an empty list, an empty string is returned.
        if (userOption==null||userOption.getAudio_tag_options() == null || userOption.getAudio_tag_options().isEmpty()) {
            return "";
        }
        // The index bounds are 0 and size - 1, matching the list's valid positions.
        int index = Util.getRandomInt(0, userOption.getAudio_tag_options().size() - 1);
        return userOption.getAudio_tag_options().get(index);
    }
}
