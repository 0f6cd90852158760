/*
 * Shows one of two lists for a dynamic, comments or likes, chosen by type: 1 equals commentType
 * and reads the comment list, and any other value reads the like list. The lists, their paging
 * responses and the dynamic itself live in a lazily created DynamicDetailPresenter. setup has to
 * run first: it stores type and listener, gives the presenter the id and mode, and starts a
 * refresh. The presenter then calls back showEmpty, notifyDataSetChanged2 or requestDataFinish.
 * Count changes are pushed to the CommentListener through updateCommentCount.
 */
package com.pelsaro.dynamicdetail;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.views.CustomGridLayoutManager;
import com.pelsaro.dynamiclist.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dynamic2.CommentAdapter;
import app.dynamic2.DynamicDetailPresenter;
import app.dynamic2.DynamicDetailView;
import app.presenter2.BasePresenter;
import app.refresh.RefreshLayoutState;

/**
 * 动态评论(或喜欢)列表
 */
public class DynamicCommentFragment extends com.app.activity.BaseFragment implements DynamicDetailView {
    public RecyclerView recyclerView;
    public CommentAdapter adapter;
    public DynamicDetailPresenter presenter;
    public com.pelsaro.dynamicdetail.DynamicCommentFragment.CommentListener listener;
    /**
     * This is the fixed value that type is compared with. type itself is replaced by setup.
     */
    public int commentType = 1; // 1:评论
    public int type = 1;

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void showDynamic(Dynamic dynamic) {
        // getPresenter is called only to create the presenter if it is still null. Its return
        // value is not used.
        getPresenter();
        presenter.setDynamic(dynamic);
    }

    @Override
    public void onCommentAdded(DynamicComment comment) {
        // The list now has at least one item, so the empty view is hidden.
        setVisibility(R.id.rl_empty, false);
        getPresenter();
        presenter.addComment(comment);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (presenter.getCommentList().size() > 0 && recyclerView != null) {
            // Scrolls to the last index. For example, with 5 comments it scrolls to position 4.
            recyclerView.scrollToPosition(presenter.getCommentList().size() - 1);
        }
        updateCommentCount();
    }

    @Override
    public void showEmpty(boolean isEmpty, int type) {
        setVisibility(R.id.rl_empty, isEmpty);
        // The adapter is created lazily on the first result and is given this.type. The type
        // argument of this method is not used.
        if (adapter == null) {
            adapter = new CommentAdapter(getContext(), presenter, this.type);
            recyclerView.setAdapter(adapter);
        }

        // 更新评论数量
        updateCommentCount();


        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged2() {
        refreshData();

        // 更新评论数量
        updateCommentCount();
    }

    @Override
    public void showImage(int position) {
        if (this.listener != null) {
            // A position outside the chosen list is ignored, and nothing reaches the listener.
            if (type == 1) {
                if (position >= 0 && position < presenter.getCommentList().size()) {
                    this.listener.onCommentBind(presenter.getCommentList().get(position), position);
                }
            } else {
                if (position >= 0 && position < presenter.getLikeList().size()) {
                    this.listener.onCommentBind(presenter.getLikeList().get(position), position);
                }
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new DynamicDetailPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showReplyDialog(int position) {
        if (this.listener != null) {
            // Only the comment list is read here, whatever type is. The listener gets the item and
            // its position.
            this.listener.onCommentClick(presenter.getCommentList().get(position), position);
        }
    }

    @Override
    public void onCommentLiked(int position) {
        // A position outside [0, size) returns before anything changes.
        if (position >= presenter.getCommentList().size() || position < 0) {
            return;
        }
        presenter.getCommentList().remove(position);
        adapter.notifyItemRemoved(position);

        // 更新评论数量
        if (listener != null && presenter.getDynamic() != null) {
            // The dynamic's comment_num string is parsed. Integer.parseInt throws
            // NumberFormatException if it is not a plain integer.
            listener.onCountChanged(Integer.parseInt(presenter.getDynamic().getComment_num()),type);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_comment);
        super.onCreateContent(savedInstanceState);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off. Only load-more paging is enabled, and it arrives through
        // onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        initRecyclerView();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            //如果显示同一页面，是评论就不需要刷新
            if(type != commentType){
                refreshData();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayoutState rls) {
        loadMore();
    }

    public void loadMore() {
        presenter.loadMoreComments();
    }

    public void refreshData() {
        presenter.refreshComments();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // The last-page flag comes from the response of the list this fragment shows.
        requestDataFinish(type == commentType ? presenter.getCommentResponse().isLastPaged()
                : presenter.getLikeResponse().isLastPaged());
    }

    public void initRecyclerView() {
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        // A grid layout manager with one column, which lays the items out as a vertical list.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Must be called before the fragment is shown. The mode is given to the presenter before
     * refreshData, so the first load already uses it.
     */
    public void setup(int type, String dynamicId, com.pelsaro.dynamicdetail.DynamicCommentFragment.CommentListener listener) {
        getPresenter();
        this.type = type;
        this.listener = listener;
        presenter.setDynamicId(dynamicId);
        presenter.setCommentMode(type);
        refreshData();
    }

    public interface CommentListener {
        void onCommentClick(DynamicComment comment, int position);

        void onCommentBind(DynamicComment comment, int position);

        void onCountChanged(int num, int type);
    }

    public void updateCommentCount() {
        if (listener != null) {
            int num = 0;
            // The dynamic's string counts take priority. For example, comment_num "12" reports 12.
            // Without a dynamic, the list response's num is used, and parseInt throws if the
            // string is not numeric.
            if (type == commentType) {
                num = presenter.getDynamic() != null ?
                        Integer.parseInt(presenter.getDynamic().getComment_num()) :
                        presenter.getCommentResponse().getNum();
            } else {
                num = presenter.getDynamic() != null ?
                        Integer.parseInt(presenter.getDynamic().getLike_num()) :
                        presenter.getLikeResponse().getNum();
            }
            listener.onCountChanged(num, type);
        }

    }
}
