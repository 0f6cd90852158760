package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.refresh.RefreshLayoutState;

/**
 * 刷新监听
 */
public interface RefreshListener extends OnRefreshListener {
    /**
     * 刷新
     */
    void onRefresh(RefreshLayoutState layout);

    /**
     * The refresh layout's own callback, handed on with the layout seen as a RefreshLayoutState.
     */
    @Override
    default void onRefresh(RefreshLayout layout) {
        onRefresh(RefreshLayoutState.of(layout));
    }
}
