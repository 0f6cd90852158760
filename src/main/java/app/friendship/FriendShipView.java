/*
 * View contract that adds no members to BaseView.
 */
package app.friendship;

import app.view2.BaseView;

public interface FriendShipView extends BaseView {

}
