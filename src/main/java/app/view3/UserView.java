/*
 * View contract adding one callback that receives a User to BaseView.
 */
package app.view3;

import com.app.model.protocol.bean.User;

import app.view2.BaseView;

public interface UserView extends BaseView {
    void showUser(User user);
}
