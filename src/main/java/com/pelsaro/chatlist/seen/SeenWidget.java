/*
 * Shows the paged list of users who viewed the current user, in a single-column grid with
 * pull-to-refresh and load-more. SeenPresenter owns the data. onAfterCreate and pull-to-refresh
 * ask it for the first page, and load-more asks for the next one. Results come back through
 * setEmpty and notifyItemChanged, which redraw the whole adapter. For users who are not VIP, a
 * non-empty list is covered by an intercept panel whose button opens the recharge offer carried
 * with the list.
 */
package com.pelsaro.chatlist.seen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.pelsaro.chatlist.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.AppApi;

import app.presenter2.BasePresenter;

import app.refresh.RefreshLayoutState;

import app.ui2.SafeClickListener;

import seen.SeenAdapter;
import seen.SeenPresenter;
import seen.SeenView;

/**
 * 看过我
 */

public class SeenWidget extends BaseWidget implements SeenView {
    public SeenPresenter presenter;
    public SeenAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;


    public SeenWidget(Context context) {
        super(context);
    }

    public SeenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addViewAction() {
        super.addViewAction();
        smartRefreshLayout.setOnRefreshListener(this);
        setViewOnClick(R.id.tv_open_vip, vipClickListener);
    }

    /**
     * Safe to call before onCreateContent, when the adapter and RecyclerView are still null; in
     * that case it does nothing.
     */
    public final void refreshAdapter() {
        if (null != adapter && null != recyclerView) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEmpty(boolean state) {
        // The VIP intercept is updated only when there is data: hidden for VIP users and shown for
        // everyone else. On an empty list its visibility is left as it was.
        if (!state) {
            setVisibility(R.id.rl_vip_intercept,
                    presenter.getCurrentUser().isVip()?GONE:VISIBLE);
        }
        setVisibility(R.id.tv_empty, state);
        // Passes the user list's last-page flag along with the finish signal.
        requestDataFinish(presenter.getUserList().isLastPaged());
        refreshAdapter();
    }

    @Override
    public void notifyItemChanged(int index) {
        // Ignores the index and redraws every item.
        refreshAdapter();
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SeenPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Passing true requests the first page, the same request a pull-to-refresh makes.
        presenter.loadUsers(true);
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_seen);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        recyclerView = findViewById(R.id.recyclerview);
        // With no item animator, the full notifyDataSetChanged redraws happen without animation.
        recyclerView.setItemAnimator(null);
        // A span count of 1 turns the grid into a single column.
        layoutManager = new WGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        SpaceItemDecoration gridDecoration = new SpaceItemDecoration(Util.dip2px(1.0F), 0, 0);
        recyclerView.addItemDecoration(gridDecoration);
        // The adapter is built with the presenter, so getPresenter must have run before this
        // point.
        adapter = new SeenAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadMoreUsers();
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.loadUsers(true);
    }

    public SafeClickListener vipClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Does nothing until a list carrying a recharge payload has been loaded.
            if (presenter.getUserList() != null && presenter.getUserList().getRecharge() != null) {
                AppApi.getAppServiceImpl().openRecharge(presenter.getUserList().getRecharge());
            }
        }
    };



}
