/*
 * View that is given a fetched user to display.
 */
package prinolia;

import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface UserView extends BaseView {

    void showUser(User user);
}
