package app.ralvavel;

import app.base.BaseView;

public interface RingMessageView extends BaseView {
    /**
     * Called with (-1, -1) after a full load.
     */
    void onItemChanged(int position, int count);
}
