/*
 * Shows a paged list of dynamic notifications, with a ChatInput2 for replying to a selected
 * comment. The presenter owns the list and the current selection. showCommentDialog reveals the
 * input and keyboard. A send reaches submitComment only when a comment is selected, and
 * onCommentSuccess then clears and hides the input. Scrolling the list or pressing back also hides
 * the input, and the first page is requested in onAfterCreate.
 */
package com.pelsaro.pelvofen;

import util.ClickGuard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.pelsaro.dynamiclist.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pelvofen.PelvoFenAdapter;
import pelvofen.PelvoFenPresenter;
import pelvofen.PelvoFenView;

import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;

/**
 * 消息通知
 */
public class PelvoFenWidget extends BaseWidget implements PelvoFenView {
    public PelvoFenPresenter presenter;
    public RecyclerView recyclerView;
    public PelvoFenAdapter adapter;
    public ChatInput2 chatInput;
    public ChatInput2.PanelCallbackAdapter inputCallback = new ChatInput2.PanelCallbackAdapter() {
        @Override
        public void onSendMessage(int inputType, String content) {
            // ClickGuard drops sends repeated too quickly. With no selected comment, the content
            // is dropped without any message.
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (presenter.getSelectedComment() != null) {
                presenter.submitComment(content);
            }
        }
    };

    public PelvoFenWidget(Context context) {
        super(context);
    }

    public PelvoFenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PelvoFenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onRefresh(RefreshLayoutState rls) {
        presenter.refresh();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PelvoFenPresenter(this);
        }
        return presenter;
    }


    @Override
    public void addViewAction() {
        super.addViewAction();
        // This uses chatInput, so onCreateContent must have assigned it first.
        chatInput.setCallback(inputCallback);
        chatInput.setHint("有爱的评论，说点好听的!");
        // The voice button is hidden, so only text input is offered.
        chatInput.setShowVoiceBtn(false);
    }

    @Override
    public void onLoadMore(RefreshLayoutState rls) {
        presenter.loadMore();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_dynamic_notify);
        chatInput = (ChatInput2) findViewById(R.id.chat_input);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        initRecyclerView();
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        presenter.refresh();
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads its data from presenter, so presenter must be non-null here.
        adapter = new PelvoFenAdapter(getContext(), this.presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any non-idle state, dragging or settling, collapses a visible input.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //开始滑动时收起输入框
                    if (chatInput != null && chatInput.getVisibility() == View.VISIBLE) {
                        chatInput.resetInputState();
                        chatInput.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void setEmptyVisible(boolean isEmpty) {
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentDialog() {
        chatInput.setVisibility(View.VISIBLE);
        chatInput.showKeyboard();
        if (presenter.getSelectedComment() != null) {
            // The hint is replaced with a reply prompt naming the selected comment's nickname.
            // With no selection, the previous hint stays.
            chatInput.setHint("回复@" + presenter.getSelectedComment().getNickname());
        }
    }

    @Override
    public void onCommentSuccess() {
        chatInput.setContent("");
        chatInput.resetInputState();
        chatInput.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the input is visible. Otherwise it goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (chatInput != null) {
                if (chatInput.getVisibility() == View.VISIBLE) {
                    chatInput.resetInputState();
                    chatInput.setVisibility(View.GONE);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // The last-page flag from the presenter's list response tells the refresh layout whether
        // more pages can load.
        requestDataFinish(this.presenter.getListData().isLastPaged());
    }
}
