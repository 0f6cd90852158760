/*
 * Shows another user's list of dynamics in a recycler and auto-plays the first fully visible video
 * row once scrolling stops. A DynamicListPresenter supplies the data: its page index is set to the
 * viewed user's id, and onResume and onRefresh request that user's feeds while onLoadMore fetches
 * more. Its view callbacks, such as setDataChanged and setLoadMore, then redraw the whole list or
 * single rows. Autoplay moves the inherited videoView and videoController into the chosen row,
 * tracking the row in currentHolder and the inherited currentPosition. The widget subscribes to
 * EventBus in onCreateContent and unsubscribes in onDestroy, and it reloads the list on an integer
 * event of 18.
 */
package com.pelsaro.userdynamic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.form.VideoForm;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.UserTa;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.util.DisplayHelper;
import com.pelsaro.RecyclerViewVideoWidget;
import com.pelsaro.dynamiclist.R;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.bravatro.pelsaro.view.RoundOutlineProvider;

import app.presenter2.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui2.SafeClickListener;

import app.dynamic3.DynamicListView;
import app.dynamic3.DynamicListPresenter;
import app.dynamic3.DynamicListAdapter;

import app.event.AlbumPickEvent;
import app.refresh.RefreshLayoutState;

import app.tabs.ViewHolder;

public class TaUserDynamicWidget extends RecyclerViewVideoWidget implements DynamicListView {

    public UserTa userTa;
    public DynamicListPresenter presenter;

    public DynamicListAdapter adapter;

    public ImageView createDynamicButton;

    /**
     * The adapter is built with the presenter, so the presenter must exist before this runs.
     * Clearing the item animator lets notifyItemChanged redraw a row without a change animation.
     */
    @Override
    public void initList() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DynamicListAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
    }

    // ==============================播放器逻辑START==============================================
    public ViewHolder currentHolder;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acting only on idle avoids restarting players while a fling is still moving rows.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playFirstVisibleVideo(recyclerView);
            }
        }


        public final void playFirstVisibleVideo(RecyclerView recyclerView) {
            if (recyclerView == null) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Both values are RecyclerView.NO_POSITION (-1) when no row is fully visible, leaving
            // i = -1 as the only pass.
            int firstCompletelyItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // For example, if rows 3 to 5 are fully visible, row 3 is text and row 4 is a video,
            // row 4 starts and the loop stops.
            for (int i = firstCompletelyItemPosition; i <= lastCompletelyItemPosition; i++) {
                Dynamic dynamic = presenter.getDynamic(i);
                if (dynamic != null) {
                    if (dynamic.isVideo()) {
                        startVideoAt(recyclerView, dynamic, i);
                        break;
                    }
                }
            }
        }
    };

    public final void startVideoAt(RecyclerView recyclerView, final Dynamic dynamic, final int position) {
        // Guards against restarting the same item on repeated idle callbacks; currentPosition is
        // set only after the posted start, so two quick calls for one position can both pass.
        if (currentPosition == position) {
            return;
        }
        // Returns null for rows no longer laid out, and the holder is read from the row view's
        // tag, so either can be missing.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        final ViewHolder holder = (ViewHolder) itemView.getTag();
        if (holder == null) {
            return;
        }
        // The swap runs in a later pass on the main thread, while the checks above use the state
        // at call time.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The previous row's cover is shown again, then the shared player is released
                // before it is rebound to the new holder.
                if (currentHolder != null) {
                    currentHolder.setViewVisibility(R.id.iv_video, View.VISIBLE);
                }
                releaseVideo();
                currentHolder = holder;
                if (currentHolder != null) {
                    currentHolder.setViewVisibility(R.id.iv_video, View.GONE);
                }
                videoView.setUrl(dynamic.getVideoForm().url);
                //把PrepareView添加到控制器中
                PrepareView prepareView = (PrepareView) currentHolder.getView(R.id.prepare_view);
                prepareView.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                prepareView.setClipToOutline(true);
                videoController.addControlComponent(prepareView, true);
                // A View can have only one parent, and Android throws IllegalStateException when
                // adding a child that still has one, so the player is detached first.
                detachView(videoView);
                prepareView.addView(videoView, 0);
                // Registers the player with the shared VideoViewManager under the "list" tag.
                VideoViewManager.instance().add(videoView, "list");
                //把播放器添加到条目的容器中
                RelativeLayout playerContainer = (RelativeLayout) currentHolder.getView(R.id.player_container);
                playerContainer.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                playerContainer.setClipToOutline(true);
                videoView.setPlayerContainer(playerContainer, false);
                //监听视频的播放状态
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                    @Override
                    public void onPlayStateChange(IjkVideoView videoView, int playState) {

                    }

                    @Override
                    public void onStateReset() {
                        ImageView iv = (ImageView) currentHolder.getView(R.id.iv_video);
                        iv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlayerStateChange(IjkVideoView videoView, int playerState) {

                    }
                });
                //开始播放
                videoView.start();
                // Recorded only after start, which is what the early return at the top compares
                // against.
                currentPosition = position;
            }
        });
    }

    // ==============================播放器逻辑END==============================================

    @Override
    public void setDataChanged(boolean isEmpty, int position) {
        // The empty image and text appear only when the list is empty.
        setVisibility(R.id.iv_empty, isEmpty);
        setVisibility(R.id.tv_empty, isEmpty);
        if (adapter == null) {
            return;
        }
        // A position of -1 redraws every row, and any other value redraws just that row.
        if (position == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Patches one visible row in place, showing its like count and a selected like icon; rows that
     * are not laid out are skipped.
     */
    @Override
    public void setLoadMore(boolean loadMore, int position) {
        if (recyclerView != null) {
            //更新RecyclerView局部项目
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if (view == null) {
                return;
            }
            ImageView iv_like = (AnsenImageView) view.findViewById(R.id.iv_like);
            AnsenTextView tv_like_num = (AnsenTextView) view.findViewById(R.id.tv_like);
            //设置点赞数数值显示
            tv_like_num.setText(presenter.getDynamic(position).getLike_num());
            iv_like.setSelected(true);
            iv_like.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRefreshing(boolean isRefresh, int position) {

    }

    @Override
    public void toChat(int userId) {
        presenter.getRouter().openChat(userId);
    }

    @Override
    public void playVideo(VideoForm videoForm) {
        presenter.getCache().playVideo(videoForm);
    }

    @Override
    public void toUserDetail(int userId) {
        presenter.getRouter().openUserDetail(userId);
    }

    @Override
    public void toAlbum(AlbumPickEvent albumPickEvent) {
        presenter.getCache().post(albumPickEvent);
    }

    /**
     * Dispatches by view id: the create button opens the create-dynamic screen and the top-left
     * view closes the widget.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_create_dynamic) {
                presenter.getNavigator().openCreateDynamic();
            } else if (id == R.id.view_top_left) {
                finish();
            }
        }
    };

    public TaUserDynamicWidget(Context context) {
        super(context);
    }

    public TaUserDynamicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaUserDynamicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout must load before any findViewById here. The param is cast to UserTa, and its user
     * id becomes the page index that onAfterCreate compares with the current user.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.wiget_tauser_dynamic);
        super.onCreateContent();
        userTa = (UserTa) getParam();
        presenter.setPageIndex(userTa.getUser().getId());
        createDynamicButton = (ImageView) findViewById(R.id.iv_create_dynamic);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        EventBus.getDefault().register(this);
        // An empty or null title falls back to a fixed default.
        if (!TextUtils.isEmpty(userTa.getTitle())) {
            setText(R.id.txt_top_center, userTa.getTitle());
        } else {
            setText(R.id.txt_top_center, "TA的动态");
        }
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The empty-list text differs for the viewer's own page and, on others' pages, by the
        // user's isMan flag.
        if (presenter.getCurrentUser().getId() == presenter.getPageIndex()) {
            setText(R.id.tv_empty, "您还没有发布动态哦");
        } else {
            if (userTa.getUser().isMan()) {
                setText(R.id.tv_empty, "他还没有发布动态哦");
            } else {
                setText(R.id.tv_empty, "她还没有发布动态哦");
            }
        }
    }

    @Override
    public void finish() {
        // The presenter is notified of dynamic changes before the base class closes the widget.
        presenter.notifyDynamicChange();
        super.finish();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(createDynamicButton, clickListener);
        setViewOnClick(R.id.view_top_left, clickListener);
        // The scroll listener is attached here, so autoplay starts working only after
        // addViewAction runs.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Passes on whether the presenter's list has reached its last page.
        requestDataFinish(presenter.getDynamicList().isLastPaged());
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily on first call; loadDynamics relies on this when the presenter is still
        // null.
        if (presenter == null) {
            presenter = new DynamicListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayoutState) {
        presenter.requestUserFeeds(userTa.getUser());
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayoutState) {
        presenter.loadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDynamics();
        // After the feed reload, a selected index other than -1 also asks the presenter to refresh
        // that dynamic.
        if (presenter.getSelectedIndex() != -1) {
            presenter.refreshDynamic();
        }
    }


    public final void loadDynamics() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.requestUserFeeds(userTa.getUser());
    }

    @Subscribe
    public void onEventMainThread(Object o) {
        // Every posted event reaches this subscriber; a null or non-Integer object fails the
        // unboxing cast and is ignored.
        int code;
        try {
            code = (int) o;
        } catch (Exception e) {
            return;
        }
        // Only code 18 is handled: like states are re-synced, then every row redraws, and nothing
        // happens before the adapter exists.
        if (code == 18) {
            if (adapter != null) {
                presenter.syncLikeStates();
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is paused only when the adapter reports it playing.
        if (adapter != null && adapter.isAudioPlaying()) {
            adapter.pauseAudio();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released first, then the EventBus registration made in onCreateContent is
        // removed.
        if (adapter != null) {
            adapter.release();
        }
        EventBus.getDefault().unregister(this);
    }
}
