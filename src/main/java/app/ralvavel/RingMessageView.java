/*
 * View contract for ring messages; the presenter calls onItemChanged(-1, -1) to signal a change to
 * the whole list.
 */
package app.ralvavel;

import app.view2.BaseView;

public interface RingMessageView extends BaseView {
    void onItemChanged(int position, int count);
}
