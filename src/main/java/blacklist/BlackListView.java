package blacklist;

import app.view2.BaseView;

/**
 * The black list page: shows the empty text when no blocked user is left.
 */
public interface BlackListView extends BaseView {

    /**
     * Called with true when no blocked user is left, after each successful load or unblock.
     */
    void showEmptyView(boolean isShow);

}
