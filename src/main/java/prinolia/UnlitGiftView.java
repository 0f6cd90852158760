/*
 * View that is told whether the unlit gift list is empty.
 */
package prinolia;

import app.view2.BaseView;

public interface UnlitGiftView extends BaseView {
    void showEmptyState(boolean isEmpty);
}
