/*
 * Fetches one target user's profile for a viewer and hands it to the view. The callback first ends
 * the view's loading state. On a successful reply it stores the user and shows it; otherwise it
 * shows the error reason.
 */
package prinolia;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PrinoLiaListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;

public class UserPresenter extends DataPresenter {

    UserView view;
    User user;
    UserApi model;

    public UserPresenter(UserView view) {
        this.view = view;
        this.model = AppApi.getUserApi();
        new ArrayList<>();
        new PrinoLiaListP();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void fetchUser(String userId, String targetId) {
        this.model.fetchUserBy(userId, targetId, new RequestDataCallback<User>(false, true, this) {
            @Override
            public void dataCallback(User user) {
                // This is called before the reply is checked, so the view finishes even when the
                // reply fails.
                view.requestDataFinish();
                if (checkCallbackData(user, true)) {
                    if (user.getError() == 0) {
                        setUser(user);
                        // The stored field is shown, which setUser has just replaced.
                        view.showUser(UserPresenter.this.user);
                    } else {
                        view.showToast(user.getError_reason());
                    }
                }
            }
        });
    }

    public void setUser(User user) {
        this.user = user;
    }


}
