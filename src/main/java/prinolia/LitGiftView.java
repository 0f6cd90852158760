/*
 * View that is told whether the lit gift list is empty.
 */
package prinolia;

import app.view2.BaseView;

public interface LitGiftView extends BaseView {

    void showEmptyState(boolean isEmpty);
}
