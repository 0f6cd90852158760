/*
 * Lets the guardian presenter ask its screen to redraw the guardian rows after they are rebuilt.
 */
package guardian;

import app.view2.BaseView;

public interface GuardianView extends BaseView {
    void refreshList();
}
