/*
 * Hosts the follow list in a refreshable RecyclerView and shows an empty label when there are no
 * users. onCreateContent finds the views, and onAfterCreate then builds the adapter from the
 * presenter field and starts the first refresh. Pull-to-refresh and load-more are passed on to
 * FollowPresenter. When data arrives, the presenter calls setEmptyVisible, which redraws the list
 * and reports whether the last page was reached.
 */
package follow;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.BaseRuntimeData;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.friendship.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.refresh.RefreshLayoutState;

public class FollowFragment extends BaseFragment implements FollowView {
    public FollowAdapter adapter;
    public FollowPresenter presenter;
    public RecyclerView recyclerView;
    public View emptyView;
    public WLinearLayoutManager layoutManager;

    @Override
    public void setEmptyVisible(boolean isVisible) {
        // The list is redrawn before the empty label is toggled, so each data update from the
        // presenter also refreshes the rows and the paging state.
        refreshList();
        if (isVisible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Item animations are turned off, so notifyDataSetChanged redraws the rows without
        // animating them.
        recyclerView.setItemAnimator(null);
        layoutManager = new WLinearLayoutManager(BaseRuntimeData.getInstance().getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 1dp gap between rows; the value is converted to pixels for the current screen.
        SpaceItemDecoration spaceItem = new SpaceItemDecoration(Util.dip2px(1.0F), 0, 0);
        recyclerView.addItemDecoration(spaceItem);
        // The adapter reads the presenter field directly, so that field must already be set, for
        // example through getPresenter, before this runs.
        adapter = new FollowAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        presenter.refresh();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before super.onCreateContent and before any findViewById call,
        // because those lookups search this layout.
        setContentView(R.layout.fragment_me_follow);
        super.onCreateContent(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.tv_empty);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayoutState state) {
        super.onLoadMore(state);
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        super.onRefresh(state);
        presenter.refresh();
    }

    @Override
    public void onResume() {
        // The screen name is assigned before super.onResume, so the base class reads this value.
        className = "MeFollowFragment";
        super.onResume();
    }

    /**
     * 刷新列表
     **/
    public final void refreshList() {
        // Both guards cover calls that arrive before onAfterCreate has created the adapter.
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
            // Passes the presenter's last-page flag so the refresh layout can stop offering
            // load-more.
            requestDataFinish(presenter.getUserListPageData().isLastPaged());
        }
    }


    @Override
    public FollowPresenter getPresenter() {
        // The presenter is created lazily, once, and bound to this fragment as its view.
        if (presenter == null) {
            presenter = new FollowPresenter(this);
        }
        return presenter;
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
    }
}
