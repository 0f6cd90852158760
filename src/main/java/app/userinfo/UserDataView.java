/*
 * Callbacks for a profile data page: user and current-user updates, abilities, the unread count,
 * and the end of an action, a load, a refresh, or the data.
 */
package app.userinfo;

import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.bean.User;

import app.view2.BaseView;

/**
 * The profile data page as UserDataPresenter drives it.
 */
public interface UserDataView extends BaseView {

    void onUserUpdated(User user);

    void onCurrentUserLoaded(User current_user);

    void onAbilitiesLoaded(AbilitiesP abilities);

    void onUnreadCountChanged(int unRead);

    void onActionDone();

    void onLoadComplete();

    void onRefreshComplete();

    /**
     * Receives the no-more-data message text.
     */
    void onNoMoreData(String nomore);
}
