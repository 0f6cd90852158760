/*
 * Listener with two callbacks, one given an int position and one a User.
 */
package app.view3;

import com.app.model.protocol.bean.User;

public interface NearbyListener {

    void onIndexSelected(int position);

    void onUserSelected(User user);

}
