/*
 * View contract that shows a user returned by a successful update.
 */
package app.user;

import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface UserInfoView extends BaseView {

    public void showUser(User user);
}
