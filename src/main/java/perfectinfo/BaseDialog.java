/*
 * Presenter for the first profile screen, reached through the RewardDialog view. changeNickname
 * fetches a user, writes that user's nickname into user and shows it. submit sends user with an
 * age text; on success it marks the profile complete in preferences and moves on to main. setUser
 * must be called before either method.
 */
package perfectinfo;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The first profile after signing up: a random nickname on request, then sex, nickname, age and
 * invitation code saved as the completed profile.
 */
public class BaseDialog extends DataPresenter {

    public RewardDialog view;
    public UserApi api;
    public User user;

    public BaseDialog(RewardDialog view) {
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

    /** 换一个: asks the server for a random nickname. */
    public void changeNickname() {
        api.fetchCurrentUser(new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User data) {
                // Only a reply that passes checkCallbackData is acted on; then either the nickname
                // or the server's error reason is shown.
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        user.setNickname(data.getNickname());
                        view.showNickname(data.getNickname());
                    } else {
                        view.showToast(data.getError_reason());
                    }
                }
            }
        });
    }

    public void submit() {
        view.showProgress();
        // The age text is the number plus 岁; for example, 25 becomes "25岁".
        user.setAge_text(user.getAge() + "岁");
        api.updateUser(user, "", new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User data) {
                // Progress hides before the reply is checked, so it clears on any reply.
                view.hideProgress();
                if (checkCallbackData(data, true)) {
                    if (data.isSuccess()) {
                        // This flag is set only on success; a refused save leaves the profile
                        // unmarked and the screen open.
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
