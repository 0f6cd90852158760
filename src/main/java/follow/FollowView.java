/*
 * Adds to the base view a single callback that tells the screen whether the follow list is empty.
 */
package follow;

import app.view2.BaseView;

public interface FollowView extends BaseView {

	void setEmptyVisible(boolean isVisible);

}
