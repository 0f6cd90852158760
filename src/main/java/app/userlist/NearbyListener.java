package app.userlist;

import com.app.model.protocol.bean.User;

/**
 * What the home lists (recommend, nearby, like) tell the page that hosts them: a user was tapped,
 * and the list stopped (1) or started (0) scrolling.
 */
public interface NearbyListener {

    void onUserClick(User user);

    /**
     * Only 1 and 0 have a stated meaning; other values are passed through as given.
     */
    void onPanelState(int state);
}
