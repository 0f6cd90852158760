package app.listener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 刷新和加载更多监听
 */
public interface RefreshLoadListener extends RefreshListener, LoadMoreListener, OnRefreshLoadMoreListener {
}
