package app.listener;

import app.refresh.RefreshLayoutState;

import constant.ItemHolder;

/**
 * 状态变化监听
 */
public interface ItemStateListener {
    /**
     * 状态变化
     */
    void onItemStateChanged(RefreshLayoutState currentState,
                            ItemHolder oldHolder,
                            ItemHolder newHolder);
}
