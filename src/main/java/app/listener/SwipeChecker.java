/*
 * Asks, for a given target view, whether refresh or load-more may start.
 */
package app.listener;

import android.view.View;

public interface SwipeChecker {
    /**
     * 是否可以刷新
     */
    boolean canRefresh(View target);

    /**
     * 是否可以加载更多
     */
    boolean canLoadMore(View target);
}
