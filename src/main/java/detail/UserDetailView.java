package detail;

import app.view2.BaseView;

import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.User;

/**
 * The user detail page as UserDetailPresenter drives it.
 */
public interface UserDetailView extends BaseView {

    void showUser(User user);

    /** The shown user changed (follow or blacklist state). */
    void onUserUpdated(User user);

    /** The call abilities of the shown user arrived. */
    void onAbilities(AbilitiesP abilitiesP);

    /** The greeting (accost) was sent. */
    void onAccost();

    /**
     * Not called by UserDetailPresenter.
     */
    void showGiftPanel();

    void onPullWireSuccess();

    /** Another user is to be shown in place of this one. */
    void openUser(int id);

    /**
     * The new remark, after the server accepted it.
     */
    void onRemarkUpdated(String name);
}
