/*
 * Shows the user's common phrases in a swipeable list with pull-to-refresh and load-more.
 * JallaViaPresenter owns the word data that both the adapter and the swipe menu read. The widget
 * builds its views in onCreateContent, registers clicks and the refresh listener in addViewAction,
 * then starts the first page load in onAfterCreate. Presenter callbacks such as showWords and
 * onDeleteSuccess only redraw the adapter. Returning from the add screen with request code 30 and
 * RESULT_OK reloads page one, so a newly added phrase appears.
 */
package com.pelsaro.commond_words;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.activity.BaseWidget;
import com.app.model.protocol.CommondWordP;
import com.app.model.protocol.bean.CommendWordEventBus;
import com.app.model.protocol.bean.JallaViaInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.jallavia.CommondWordView;
import app.jallavia.JallaViaAdapter;
import app.jallavia.JallaViaPresenter;
import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;
import app.ui2.SafeClickListener;

import org.greenrobot.eventbus.EventBus;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

public class JallaViaWidget extends BaseWidget implements CommondWordView {

    public SwipeRecyclerView recyclerView;

    public TextView addButton;

    public TextView titleView;

    public JallaViaAdapter adapter;

    public JallaViaPresenter presenter;

    public ImageView backIcon;

    /**
     * Routes the two header buttons: the top-left view closes the screen and the top-right button
     * asks the app controller to open the add-phrase screen.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.view_top_left) {//返回
                finish();
            } else if (v.getId() == R.id.btn_top_right) {
                presenter.getAppController().openAddCommonWord();//添加
            }
        }
    };


    public JallaViaWidget(Context context) {
        super(context);
    }

    public JallaViaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JallaViaWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.btn_top_right, clickListener);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDeleteSuccess() {
        adapter.notifyDataSetChanged();
    }

    public final void initSwipeMenu() {

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
    }

    /**
     * Uses viewType directly as an index into the presenter's word list, so the adapter must
     * report each row's position as its view type. Otherwise the wrong word is checked or get
     * throws. System phrases return early with no menu, so they cannot be swiped to delete.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 系统常用语不显示删除菜单，其余添加右侧删除菜单
            JallaViaInfo words = presenter.getWords().get(viewType);
            if (words.isIs_system()) {
                return;
            }
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(getResources().getColor(R.color.color_red))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(200)
                    .setHeight(-1);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the delete request so the swiped row is not left open
            // while the list changes underneath it.
            menuBridge.closeMenu();
            presenter.deleteWord(adapterPosition);
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Lazily creates a single presenter; later calls return the same instance.
        if (presenter == null) {
            presenter = new JallaViaPresenter(this);
        }
        return presenter;
    }

    @Override
    public void insertWord(String text) {
        // Sends the chosen text to EventBus subscribers and also hands it to the hosting
        // activity's setResult.
        EventBus.getDefault().post(new CommendWordEventBus(text, 30));
        getActivity().setResult(text);
    }


    @Override
    public void showWords(CommondWordP p) {
        // The empty label is shown only when getFast_words() is null; an empty but non-null list
        // keeps it hidden.
        setVisibility(R.id.tv_empty, p.getFast_words() == null);
        adapter.notifyDataSetChanged();
        requestDataFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 30 is handled; any other successful result is ignored.
        switch (requestCode) {
            case 30:
                presenter.loadFirstPage();
                break;
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        titleView.setText(getString(R.string.common_words));
        addButton.setText(getString(R.string.add));
        addButton.setVisibility(VISIBLE);
        presenter.loadFirstPage();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_commond_words);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Both gestures are enabled; they reach onRefresh and onLoadMore through the listener
        // registered in addViewAction.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);
        initSwipeMenu();
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JallaViaAdapter(presenter);
        recyclerView.setAdapter(adapter);
        backIcon = (ImageView) findViewById(R.id.iv_top_left);
        backIcon.setBackgroundResource(R.mipmap.icon_back_black);
        titleView = (TextView) findViewById(R.id.txt_top_center);
        addButton = (TextView) findViewById(R.id.btn_top_right);
    }

    @Override
    public void onLoadMore(RefreshLayoutState state) {
        super.onLoadMore(state);
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayoutState state) {
        super.onRefresh(state);
        presenter.loadFirstPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Passes whether the presenter's latest result was the last page to the boolean overload,
        // so load-more can stop at the end of the data.
        requestDataFinish(presenter.getCommondWordP().isLastPaged());
    }
}
