/*
 * Shows the blacklist as a paged list. onCreateContent sets up the RecyclerView. onAfterCreate
 * attaches an adapter built on the presenter and loads the first page. A pull-to-refresh reloads
 * from the first page, and load-more fetches the next page. When a request finishes, the
 * presenter's last-page flag goes to the base class, and the empty view is shown or hidden with a
 * list refresh. The presenter is created lazily in getPresenter, and onAfterCreate uses the field
 * directly.
 */
package com.pelsaro.blacklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.pelsaro.mysetting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.presenter2.BasePresenter;

import blacklist.BlackListView;
import blacklist.ClosePopupDialog;
import blacklist.RewardDialog;

import app.refresh.RefreshLayoutState;

/**
 * description ：黑名单列表
 */

public class BlackListWidget extends BaseWidget implements BlackListView {

    public ClosePopupDialog adapter;
    public RewardDialog presenter;

    public RecyclerView recyclerView;

    public BlackListWidget(Context context) {
        super(context);
    }

    public BlackListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {

        loadLayout(R.layout.widget_blacklist);

        // Stored in the smartRefreshLayout field inherited from BaseWidget; this class does not
        // declare it.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // The adapter is given the presenter, so the presenter must already exist here.
        this.adapter = new ClosePopupDialog(this.presenter);
        recyclerView.setAdapter(adapter);

        this.presenter.loadFirstPage();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new RewardDialog(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void onRefresh(RefreshLayoutState pull2Refresh) {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayoutState pull2Refresh) {
        presenter.loadNextPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Tells the base class whether the presenter's list page is the last one, so it knows if
        // more can be loaded.
        requestDataFinish(presenter.getListPage().isLastPaged());
    }

    @Override
    public void showEmptyView(boolean isShow) {
        setVisibility(R.id.tv_empty, isShow);

        // The adapter is refreshed whether or not the list is empty, so rows for a cleared list
        // are removed too.
        adapter.refreshList();
    }
}
