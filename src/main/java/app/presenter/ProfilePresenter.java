/*
 * Edits the current user's profile for ProfileView: it holds a User set through setUser, uploads a
 * new avatar, saves the profile and reloads the nickname from the server. uploadAvatar always ends
 * by calling saveUserInfo, whether the upload worked or not, and saveUserInfo closes the view when
 * the server returns error 0. setUser must come first, since each request method dereferences
 * user.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.view.ProfileView;

import app.json.WeexResult;
import callback.WeexCallback;
import app.view2.BaseView;

public class ProfilePresenter extends DataPresenter {

    public ProfileView view;
    public User user;
    public UserApi dataModel;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
        dataModel = AppApi.getUserApi();
    }

    public User getUser7() {
        return getUser();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void saveUserInfo() {
        String avatar_url = "";
        if (user.getAvatar_url().startsWith("http://") || user.getAvatar_url().startsWith("https://")) {
            avatar_url = "";
            view.hideProgress();
            view.showProgress(R.string.loading, true, true);
        } else {
            avatar_url = user.getAvatar_url();
            MLog.i("fileOssUrl", avatar_url);
        }
        // Age text is rebuilt before saving, e.g. age 25 gives "25岁".
        user.setAge_text(user.getAge() + "岁");
        dataModel.updateUser(user, avatar_url, new RequestDataCallback<User>() {

            @Override
            public void dataCallback(User data) {
                view.requestDataFinish();
                if (checkCallbackData(data, true)) {
                    if (data.getError() == 0) {
                        view.close();
                    } else {
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });

    }

    public void loadNickname() {
        dataModel.fetchCurrentUser(new RequestDataCallback<User>() {

            @Override
            public void dataCallback(User data) {
                if (checkCallbackData(data, true)) {
                    if (data.getError() == 0) {
                        // Updates both the held user and the view, so a later save carries the
                        // server's nickname.
                        user.setNickname(data.getNickname());
                        view.setNickname(data.getNickname());
                    } else {
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    public void uploadAvatar() {
        view.showProgress(R.string.loading, false, true);
        AppApi.getPaymentApi().uploadFile(user.getAvatar_url(), "user", new WeexCallback() {
            @Override
            public void weexCallback(String oss_url, WeexResult result) {
                // On upload failure the avatar keeps its local value, and saveUserInfo still runs
                // with it.
                if (!TextUtils.isEmpty(oss_url)) {
                    user.setAvatar_url(oss_url);
                    MLog.i("fileOssUrl", oss_url);
                }else{
                    MLog.i("jordan","阿里云上传失败");
                }
                saveUserInfo();
            }
        }, null);

    }
}
