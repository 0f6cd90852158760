/*
 * Callbacks the presenter uses to redraw the whole list or one item.
 */
package app.dynamic4;

import app.view2.BaseView;

public interface DynamicListView extends BaseView {

    public void updateList(boolean isForce, int position);

    void refreshItem(boolean isForce, int pendingPosition);
}
