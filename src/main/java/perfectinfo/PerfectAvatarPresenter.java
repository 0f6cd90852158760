/*
 * Presenter for the first-profile avatar screen. submit checks the avatar path and, for a local
 * file, uploads it first and then calls save with the uploaded URL. An http or https address is
 * saved as it is, with an empty URL argument. save sends user and, on success, marks the profile
 * complete and moves on to main. setUser must come before submit.
 */
package perfectinfo;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import app.api.AppApi;
import app.api.UserApi;
import app.json.WeexResult;
import app.presenter2.DataPresenter;
import app.view2.BaseView;
import callback.WeexCallback;

/**
 * The avatar of the first profile: a picture picked on the phone is uploaded first, then the
 * profile is saved with it.
 */
public class PerfectAvatarPresenter extends DataPresenter {

    public ClosePopupDialog view;
    public UserApi api;
    public User user;

    public PerfectAvatarPresenter(ClosePopupDialog view) {
        this.view = view;
        api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void submit() {
        String avatar = user.getAvatar_url();
        // With no avatar nothing is sent and no progress is shown.
        if (TextUtils.isEmpty(avatar)) {
            view.showToast("请上传头像");
            return;
        }
        view.showProgress();
        // An address already on the web needs no upload.
        if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
            save("");
            return;
        }
        AppApi.getPaymentApi().uploadFile(avatar, "user", new WeexCallback() {
            @Override
            public void weexCallback(String ossUrl, WeexResult<Object> result) {
                // Progress is hidden here because save, which hides it otherwise, is not reached
                // on this path.
                if (TextUtils.isEmpty(ossUrl)) {
                    view.hideProgress();
                    view.showToast("头像上传失败");
                    return;
                }
                // The user now holds the remote address, so a later submit skips the upload.
                user.setAvatar_url(ossUrl);
                save(ossUrl);
            }
        }, null);
    }

    public final void save(String ossUrl) {
        api.updateUser(user, ossUrl, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User data) {
                // Hidden on every reply, including one that fails checkCallbackData.
                view.hideProgress();
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        SPManager.getInstance().putBoolean("complete_profile", true);
                        view.goToMain();
                    } else {
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }
}
