package prinolia;

import com.app.model.protocol.bean.User;

import view.BaseView;

/**
 * View that displays a loaded user.
 */
public interface UserView extends BaseView {

    void showUser(User user);
}
