package app.listener;

import app.refresh.RefreshLayoutState;

/**
 * 刷新监听
 */
public interface RefreshListener {
    /**
     * 刷新
     */
    void onRefresh(RefreshLayoutState layout);
}
