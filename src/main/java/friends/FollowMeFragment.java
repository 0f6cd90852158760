/*
 * Shows a one-column, pull-to-refresh list of users fetched through FriendListPresenter, with an
 * empty-state text and a recharge entry. Views are bound in onCreateContent, and the RecyclerView
 * and FriendAdapter are set up in onAfterCreate, which also runs the first refresh; later resumes
 * refresh again. Refresh and load-more gestures go to the presenter, which calls back
 * showUserList. That stops the refresh indicator and then either shows the empty view or redraws
 * the adapter, which reads the presenter's user list.
 */
package friends;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;
import app.refresh.RefreshLayoutState;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.model.protocol.UserListP;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.pelsaro.friendship.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FollowMeFragment extends BaseFragment implements FriendListView {
    public FriendListPresenter presenter;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public WGridLayoutManager layoutManager;
    public FriendAdapter adapter;
    public TextView numberView;
    public AnsenTextView openMemberHint, openMemberView;
    public View bgView;

    /**
     * Cleared by the first load in onAfterCreate; onResume reloads only once it is false.
     */
    public boolean firstLoad = true;

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The open-member text and the background view share one recharge listener.
        setViewClickListener(R.id.tv_open_mem, rechargeClickListener);
        setViewClickListener(R.id.view_bg, rechargeClickListener);
    }

    public SafeClickListener rechargeClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Opens recharge only when a page is stored and carries recharge info; the presenter
            // must already exist when a click arrives.
            if (presenter.getUserListPage() != null && presenter.getUserListPage().getRecharge() != null) {
                AppApi.getAppServiceImpl().openRecharge(presenter.getUserListPage().getRecharge());
            }
        }
    };

    @Override
    public void showUserList(UserListP userListP) {
        // Ends the refresh animation for every result, empty or not.
        smartRefreshLayout.finishRefresh();
        // A null or empty list shows the empty text; in both branches the background, count, hint
        // and open-member views end up hidden.
        if (userListP.getUsers() == null || userListP.getUsers().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            bgView.setVisibility(View.GONE);
            numberView.setVisibility(View.GONE);
            openMemberHint.setVisibility(View.GONE);
            openMemberView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);
            openMemberHint.setVisibility(View.GONE);
            numberView.setVisibility(View.GONE);
            openMemberView.setVisibility(View.GONE);
            updateUi();
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        recyclerView.setItemAnimator(null);
        // One span, so the grid is a single column.
        layoutManager = new WGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(Util.dip2px(1), 0, 0);
        recyclerView.addItemDecoration(decoration);
        // The adapter reads users straight from the presenter, so the presenter field must be set
        // before this.
        adapter = new FriendAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout is set first so the findViewById calls below resolve against it.
        setContentView(R.layout.fragment_follow_me);
        super.onCreateContent(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // smartRefreshLayout is inherited; showUserList calls finishRefresh on it.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        openMemberView = (AnsenTextView) findViewById(R.id.tv_open_mem);
        numberView = (TextView) findViewById(R.id.tv_number);
        openMemberHint = (AnsenTextView) findViewById(R.id.tv_jian_bian);
        bgView = findViewById(R.id.view_bg);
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
        className = "FollowMeFragment";
        super.onResume();
        // Every return to the fragment after the first load refetches the list.
        if (!firstLoad) loadData();
    }


    public void loadData() {
        presenter.refresh();
    }


    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
    }

    @Override
    public FriendListPresenter getPresenter() {
        // Created on first call and reused afterwards; the field stays null until then.
        if (presenter == null)
            presenter = new FriendListPresenter(this);
        return presenter;
    }

    public final void updateUi() {
        // Returns early if called before the views and adapter exist.
        if (adapter == null || recyclerView == null)
            return;
        adapter.notifyDataSetChanged();
        // The stored page's last-page flag goes to the base fragment's requestDataFinish.
        requestDataFinish(presenter.getUserListPage().isLastPaged());
    }
}
