package app.listener;

/**
 * 刷新和加载更多监听
 */
public interface RefreshLoadListener extends RefreshListener, LoadMoreListener {
}
