/*
 * Shows the current user's list of dynamic posts with pull-to-refresh and load-more, and
 * auto-plays a video when scrolling stops. DynamicListPresenter owns the data and talks back
 * through the DynamicListView callbacks updateList, refreshItem and requestDataFinish. A single
 * inherited videoView is moved from item to item in playVideoInItem, tracked by currentHolder and
 * the inherited currentPosition. EventBus registration in onCreateContent is paired with
 * unregistration in onDestroy, and an integer event of 18 resyncs the like states. Every onResume
 * reloads the first page.
 */
package com.pelsaro.minedynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Dynamic;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.util.DisplayHelper;
import com.pelsaro.RecyclerViewVideoWidget;
import com.pelsaro.dynamiclist.R;
import com.dueeeke.videoplayer.player.VideoViewManager;

import com.bravatro.pelsaro.view.RoundOutlineProvider;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import app.dynamic4.DynamicListAdapter;
import app.dynamic4.DynamicListPresenter;
import app.dynamic4.DynamicListView;

import app.refresh.RefreshLayoutState;

import app.tabs.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineDynamicWidget extends RecyclerViewVideoWidget implements DynamicListView {

    public ImageView createDynamicButton;
    /**
     * Passed to setVisibility in updateList to show or hide the empty state.
     */
    public Group emptyGroup;
    /**
     * Created lazily in getPresenter; initList hands it to the adapter, so it must exist before
     * initList runs.
     */
    public DynamicListPresenter dynamicPresenter;
    public DynamicListAdapter dynamicAdapter;

    // Video playback state
    public ViewHolder currentHolder;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Auto-play runs only once scrolling settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVisibleVideo(recyclerView);
            }
        }

        public final void autoPlayVisibleVideo(RecyclerView recyclerView) {
            if (null == recyclerView) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            int last = layoutManager.findLastCompletelyVisibleItemPosition();
            // Plays only the first video among fully visible items. Example: if positions 2 to 4
            // are fully visible and 2 is text while 3 is a video, position 3 plays and the loop
            // stops.
            for (int i = first; i <= last; i++) {
                Dynamic dynamic = dynamicPresenter.getDynamicAt(i);
                if (null != dynamic && dynamic.isVideo()) {
                    playVideoInItem(recyclerView, dynamic, i);
                    return;
                }
            }
        }
    };

    public MineDynamicWidget(Context context) {
        super(context);
    }

    public MineDynamicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineDynamicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(createDynamicButton, clickListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            // Only the create button is wired to this listener here.
            if (id == R.id.iv_create_dynamic) {
                //创建动态
                dynamicPresenter.getNavigator().openCreateDynamic();
            }
        }
    };

    @Override
    public void finish() {
        // The presenter is notified before the widget finishes.
        dynamicPresenter.notifyDynamicChange();
        super.finish();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == dynamicPresenter) {
            dynamicPresenter = new DynamicListPresenter(this);
        }
        return dynamicPresenter;
    }

    @Override
    public void refreshItem(boolean currentUser, int location) {
        RecyclerView ou = this.recyclerView;
        if (ou == null ) {
            return;
        }
        // findViewByPosition returns null for an item that is not laid out, and then nothing is
        // updated.
        View itemView = ou.getLayoutManager().findViewByPosition(location);
        if (itemView != null) {

            AnsenImageView likeIcon = itemView.findViewById(R.id.iv_like);//红心
            AnsenTextView likeCount = itemView.findViewById(R.id.tv_like);//喜欢数量
            Dynamic dynamic = dynamicPresenter.getDynamicAt(location);
            // The count comes from the presenter's data, and the heart is marked selected and
            // visible whatever currentUser is.
            likeCount.setText(dynamic.getLike_num());
            likeIcon.setSelected(true);
            likeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateList(boolean isUpdate, int location) {
        setVisibility(emptyGroup, isUpdate);
        if (dynamicAdapter == null) {
            return;
        }
        // A location of -1 rebinds the whole list; any other value rebinds that single row.
        if (location == -1) {
            dynamicAdapter.notifyDataSetChanged();

        } else {
            dynamicAdapter.notifyItemChanged(location);

        }

    }

    public final void loadFirstPage() {
        // Ensures the presenter exists when this is called before getPresenter.
        if (null == dynamicPresenter) {
            getPresenter();
        }
        dynamicPresenter.refresh();
    }

    @Override
    public void initList() {
        recyclerView = findViewById(R.id.recyclerview);
        // With no item animator, notifyItemChanged redraws rows in place without a change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamicAdapter = new DynamicListAdapter(getContext(), dynamicPresenter);
        recyclerView.setAdapter(dynamicAdapter);

    }
    @Override
    public void onCreateContent() {
        // The layout is loaded before super.onCreateContent and the lookups below, so they can
        // find these ids.
        loadLayout(R.layout.wiget_mine_dynamic);
        super.onCreateContent();
        createDynamicButton = findViewById(R.id.iv_create_dynamic);
        emptyGroup = findViewById(R.id.g_empty);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dynamicAdapter) {
            // Releases the adapter's audio before unregistering from EventBus.
            dynamicAdapter.releaseAudio();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 启动某个位置的视频播放
     */
    public final void playVideoInItem(RecyclerView recyclerView, Dynamic dynamic, final int position) {
        // Returns early if this position is already the one playing, so a repeat idle scroll does
        // not restart it.
        if (currentPosition == position) {
            return;
        }

        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (null == itemView) {
            return;
        }
        // Items without a ViewHolder tag cannot host the player and are skipped.
        final ViewHolder holder = (ViewHolder) itemView.getTag();
        if (null == holder) {
            return;
        }

        // The swap runs on the UI thread after the current pass, since post queues it rather than
        // running it inline.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Restores the previous item's video icon and releases the player before adopting
                // the new holder.
                if (currentHolder != null) {
                    currentHolder.setVisibility(R.id.iv_video, View.VISIBLE);
                }
                releaseVideo();
                currentHolder = holder;

                if (null != currentHolder) {
                    currentHolder.setVisibility(R.id.iv_video, View.GONE);
                }
                videoView.setUrl(dynamic.getVideoForm().url);
                PrepareView prepareView = (PrepareView) currentHolder.getView(R.id.prepare_view);
                // 添加圆角
                prepareView.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                prepareView.setClipToOutline(true);
                videoController.addControlComponent(prepareView, true);
                // A view can have only one parent, so videoView is detached before it is added;
                // index 0 places it beneath the other children of prepareView.
                detachView(videoView);
                prepareView.addView(videoView, 0);
                // 加入到管理器中
                VideoViewManager.instance().add(videoView, "list");

                final RelativeLayout playerContainer = (RelativeLayout) currentHolder.getView(R.id.player_container);
                // 添加圆角
                playerContainer.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                playerContainer.setClipToOutline(true);
                videoView.setPlayerContainer(playerContainer, false);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                    @Override
                    public void onPlayerStateChange(IjkVideoView orientationMonitor, int requestOrientation) {

                    }

                    @Override
                    public void onPlayStateChange(IjkVideoView ihidePanner, int panState) {

                    }

                    @Override
                    public void onStateReset() {
                        // Looks up currentHolder when the reset happens, so the icon restored is
                        // the one on the item current at that time.
                        ImageView iconView = (ImageView) currentHolder.getView(R.id.iv_video);
                        iconView.setVisibility(View.VISIBLE);
                    }
                });
                videoView.start();

                // Recorded only after start, inside the posted runnable.
                currentPosition = position;
            }
        });
    }

    @Subscribe
    public void onEventMainThread(Object action) {
        int code;
        try {
            // EventBus delivers any posted object here; anything that is not an Integer fails the
            // cast and is ignored.
            code = (int) action;
        } catch (Exception e) {
            return;
        }
        if (18 == code && dynamicAdapter != null) {
            dynamicPresenter.syncLikeStates();
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayoutState rl) {
        // Pull-to-refresh and the first-page load both go through presenter.refresh.
        dynamicPresenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayoutState rl) {
        // Paging is handled by the presenter.
        dynamicPresenter.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is stopped on pause only if it is currently playing.
        if (dynamicAdapter != null && dynamicAdapter.isAudioPlaying()) {
            dynamicAdapter.stopAudio();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Passes whether the list has reached its last page to the inherited overload.
        requestDataFinish(dynamicPresenter.getDynamicList().isLastPaged());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume; when a dynamic is selected (position not -1),
        // that item is reloaded as well.
        loadFirstPage();
        if(dynamicPresenter.getSelectedPosition() != -1){
            dynamicPresenter.reloadSelectedDynamic();
        }
    }
}
