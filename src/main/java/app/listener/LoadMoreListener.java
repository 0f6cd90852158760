package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.refresh.RefreshLayoutState;

/**
 * 加载更多监听
 */
public interface LoadMoreListener extends OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore(RefreshLayoutState lastLayout);

    /**
     * The refresh layout's own callback, handed on with the layout seen as a RefreshLayoutState.
     */
    @Override
    default void onLoadMore(RefreshLayout layout) {
        onLoadMore(RefreshLayoutState.of(layout));
    }
}
