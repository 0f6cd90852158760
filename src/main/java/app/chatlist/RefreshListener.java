/*
 * Forwards pull-to-refresh and paging events from a PullRefreshLayout to the fragment's presenter.
 */
package app.chatlist;

import com.velnonex.pullrefreshlayout.PullRefreshLayout;

public class RefreshListener extends PullRefreshLayout.OnRefreshListenerAdapter {
    public final MessageListFragment fragment;

    public RefreshListener(MessageListFragment fragment, PullRefreshLayout pullRefreshLayout) {
        // The qualified super call binds this inner adapter to the given layout instance.
        pullRefreshLayout.super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getPresenter().refreshAll();
        fragment.getPresenter().loadMenusIfEmpty();
    }

    @Override
    public void onLoading() {
        // -1 is passed as the index when the event gives no position.
        fragment.getPresenter().loadNextPage(-1);
    }

    @Override
    public void onLoading(boolean isLoadingNext, int index) {
        if (isLoadingNext) {
            fragment.getPresenter().loadNextPage(index);
        } else {
            fragment.getPresenter().loadPreviousPage(index);
        }
    }

}
