package app.listener;

import app.refresh.RefreshLayoutState;

/**
 * 加载更多监听
 */
public interface LoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore(RefreshLayoutState lastLayout);
}
