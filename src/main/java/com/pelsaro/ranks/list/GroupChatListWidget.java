/*
 * Shows group chats in a two-column grid with pull-to-refresh and paging. A GroupChatListPresenter
 * owns the data and the paging, and the adapter built in onAfterCreate reads from that same
 * presenter. Refresh reloads the first page and load-more fetches the next one. After each request
 * the widget reports whether the last page was reached.
 */
package com.pelsaro.ranks.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;

import com.app.activity.BaseWidget;
import com.app.views.WGridLayoutManager;
import com.pelsaro.ranks.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import groupchat.ChatListView;
import groupchat.GroupChatListAdapter;
import groupchat.GroupChatListPresenter;

public class GroupChatListWidget extends BaseWidget implements ChatListView {
    public RecyclerView recyclerView;
    public GroupChatListAdapter listAdapter;
    public GroupChatListPresenter presenter;

    public GroupChatListWidget(Context context) {
        super(context);
    }

    public GroupChatListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupChatListWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_group_chat_list);


        // This class declares no refresh-layout field, so this assigns the one it inherits from
        // BaseWidget.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // No item animator and a fixed size mean the full redraws from notifyDataSetChanged are
        // neither animated nor trigger a resize of the list itself.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(), 2));
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first call and cached, so later calls return the same instance that the
        // callbacks below use.
        if (presenter == null) {
            presenter = new GroupChatListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onDataChanged(boolean hasReset) {
        // The empty-state text's visibility follows hasReset, then every row is redrawn from the
        // presenter's data.
        setVisibility(R.id.tv_empty, hasReset);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayoutState) {
        presenter.loadNextPage();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The adapter is handed the presenter, not a list, so it shows whatever rows the presenter
        // has loaded; the first page is requested only after the adapter is attached.
        listAdapter = new GroupChatListAdapter(presenter);
        recyclerView.setAdapter(listAdapter);
        presenter.loadFirstPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Passes the presenter's last-page flag on, so load-more can be closed off once the final
        // page is in.
        requestDataFinish(presenter.getPageResult().isLastPaged());
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayoutState) {
        presenter.loadFirstPage();
    }
}
