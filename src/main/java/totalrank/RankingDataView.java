package totalrank;

import app.view2.BaseView;

/**
 * A view of a ranking list; told when the list changed (hasReset: the list is empty now).
 */
public interface RankingDataView extends BaseView {
    /**
     * Called only after a successful reply; errors come as a toast.
     */
    void onDataChanged(boolean hasReset);
}
