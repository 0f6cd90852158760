/*
 * Hosts the friend list. onCreateContent inflates the layout and finds the recycler, refresh
 * layout and empty label, and onAfterCreate then adds the layout manager, a spacing decoration and
 * a FriendAdapter that shares the presenter. Pull-to-refresh, load-more and every onResume are
 * forwarded to the presenter. The presenter answers through setEmptyVisible, which also redraws
 * the rows and passes the last-page state to the refresh layout.
 */
package app.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.refresh.RefreshLayoutState;

import com.app.activity.BaseFragment;
import com.app.model.BaseRuntimeData;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.friendship.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendListFragment extends BaseFragment implements FriendView {

    public RecyclerView recyclerView;
    public WLinearLayoutManager layoutManager;


    public TextView emptyView;

    public FriendPresenter presenter;

    public FriendAdapter adapter;


    @Override
    public void setEmptyVisible(boolean visible){
        // Each presenter callback first redraws the rows and updates the paging state, then
        // toggles the empty label.
        updateEmptyState();
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // With no item animator, the notifyDataSetChanged redraws in updateEmptyState happen
        // without change animations.
        recyclerView.setItemAnimator(null);
        layoutManager = new WLinearLayoutManager(BaseRuntimeData.getInstance().getContext());
        recyclerView.setLayoutManager(layoutManager);

        SpaceItemDecoration space = new SpaceItemDecoration(Util.dip2px(1), 0, 0);
        recyclerView.addItemDecoration(space);

        // The adapter calls into presenter in getItemCount, so the field must already be set (by
        // getPresenter) when this runs.
        adapter = new FriendAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_friend);
        super.onCreateContent(savedInstanceState);


        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerview);
        // smartRefreshLayout is an inherited field; the views it drives are wired up by the base
        // class.
        this.smartRefreshLayout = (SmartRefreshLayout)this.findViewById(R.id.refreshLayout);
        this.emptyView = (TextView)this.findViewById(R.id.tv_empty);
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
        // The name is set before super.onResume so the base class already sees it during resume.
        this.className = "FriendFragment";
        super.onResume();
        // Every resume reloads from the first page, which resets the accumulated list.
        presenter.refresh();
    }

    @Override
    public FriendPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FriendPresenter(this);
        }
        return presenter;
    }


    public final void  updateEmptyState(){
        // setEmptyVisible can arrive before onAfterCreate has built the adapter, and this guard
        // turns such calls into no-ops.
        if (adapter == null || recyclerView==null){
            return;
        }
        adapter.notifyDataSetChanged();
        // Passes whether the latest response was the last page, so the refresh layout can stop
        // offering load-more.
        requestDataFinish(presenter.getUserList().isLastPaged());
    }

}
