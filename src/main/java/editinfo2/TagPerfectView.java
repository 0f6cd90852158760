/*
 * Marker view contract for the tag screen; it adds nothing to BaseView.
 */
package editinfo2;

import app.view2.BaseView;

public interface TagPerfectView extends BaseView {
}
