/*
 * Declares the callbacks SeenPresenter uses to refresh one row and to toggle the empty state.
 */
package seen;

import app.view2.BaseView;

public interface SeenView extends BaseView {

    void notifyItemChanged(int position);

    void setEmpty(boolean isEmpty);
}
