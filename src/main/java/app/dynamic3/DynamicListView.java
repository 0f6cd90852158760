package app.dynamic3;

import app.view2.BaseView;

/**
 * View callbacks take the affected position, or -1 for the whole list.
 */
public interface DynamicListView extends BaseView {

    void setDataChanged(boolean isEmpty, int position);

    void setRefreshing(boolean refreshing, int position);

    void setLoadMore(boolean enable, int position);

}
