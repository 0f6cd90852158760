/*
 * Hosts a vertical, one-page-per-user video feed: a RecyclerView with a PagerSnapHelper and
 * VideoHomeAdapter, one player that is moved into whichever page is snapped, and a first-run swipe
 * tip overlay. onCreateContent finds the views, onAfterCreate builds the snap helper, adapter and
 * layout manager and jumps to a start index passed in as a parameter, and addViewAction wires the
 * listeners. When scrolling stops, updateCurrentPosition finds the snapped page and sets the
 * presenter's current index, and playCurrentVideo starts that user's video. VideoHomePresenter
 * loads pages and calls back through the VideoHomeView methods to refresh the list, close, follow
 * and request call permissions.
 */
package com.pelsaro.video_play;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.api.AppApi;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.refresh.RefreshLayoutState;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.User;
import com.app.player.MyVideoView;
import com.app.player.TikTokView;
import com.app.player.VideoWidget;
import com.app.svga.SVGAImageView;
import com.app.util.SPManager;
import com.pelsaro.video_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import videohome.VideoHomePresenter;
import videohome.VideoHomeView;

public class VideoHomePlayWidget extends VideoWidget implements VideoHomeView {
    public VideoHomePresenter presenter;
    public RecyclerView recyclerView;
    public VideoHomeAdapter adapter;
    /**
     * SVGA swipe tip shown over bgView on first use; hideTipListener hides both together.
     */
    public SVGAImageView tipView;

    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;//使Recyclerview对齐
    /**
     * Created lazily in getPresenter; playCurrentVideo uses it to show the avatar when a user has
     * no video.
     */
    public ImageLoadPresenter imageLoader;
    public View bgView;


    public VideoHomePlayWidget(Context context) {
        super(context);
    }

    public VideoHomePlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public VideoHomePlayWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses views found in onCreateContent, so it relies on that having run first.
     */
    @Override
    public void addViewAction() {
        super.addViewAction();
        // The scroll listener drives playback: each time scrolling settles, it re-checks which
        // page is snapped.
        recyclerView.addOnScrollListener(scrollListener);
        bgView.setOnClickListener(hideTipListener);
        tipView.setOnClickListener(hideTipListener);
    }

    @Override
    public void onFollowChanged(boolean isFoll, int pos) {
        // The model is updated first so that later binds of this position show the right follow
        // state.
        presenter.getDataModel().getVideoList().get(pos).setFollowing(isFoll);
        // Only a follow touches the view directly, and then only on the snapped page; other pages
        // pick up the model value when they are bound again.
        if (isFoll) {
            View v = snapHelper.findSnapView(layoutManager);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            if (holder != null && holder instanceof VideoHomeAdapter.VideoHomeViewHolder) {
                ((VideoHomeAdapter.VideoHomeViewHolder) holder).followButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows progress, then asks the presenter for the first page; pull-to-refresh reaches this
     * through onRefresh.
     */
    public void getFirst() {
        showProgress();
        presenter.loadFirstPage();
    }


    @Override
    public BasePresenter getPresenter() {
        // Presenter and image loader are created on the first call, so code that reads presenter
        // relies on getPresenter having run.
        if (presenter == null) {
            presenter = new VideoHomePresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return presenter;
    }

    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Runs prepareRequest, then asks for audio and camera permissions. Only a grant goes on to
     * presenter.startCall with the same arguments; both denial callbacks do nothing.
     */
    @Override
    public void requestPermission(String userId, String quickTag, int callFrom) {
        prepareRequest();
        PermissionHelper
                .getInstance2()
                .requestAudioCameraChecked(new PermissionCallback() {
                    @Override
                    public void onForceDenied(final int requestCode) {
                    }

                    @Override
                    public void onPermissionsDenied(final int requestCode, List<PermissionRequest> permissions) {

                    }

                    @Override
                    public void onPermissionsGranted(final int requestCode) {
                        presenter.startCall(userId, quickTag, callFrom);
                    }
                });

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The tip plays while no value is stored under this key; hideTipListener stores one, so
        // the tip keeps appearing until the first tap on the overlay.
        String isTipViewPlay = SPManager.getInstance().getString("frist_video_home_play_tip", "");
        if (TextUtils.isEmpty(isTipViewPlay)) {
            tipView.loadFromString("svga_video_play_tip_scrol.svga");
            bgView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        }
        // Binds the model's stored page info into the presenter before the adapter is built on the
        // model's video list.
        presenter.bindVideoListUserListP(presenter.getDataModel().getVideoListUserListP());
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // The adapter gets the model's own list, so setData in refreshVideoList and the index
        // lookups in the adapter's listener all read the same list.
        adapter = new VideoHomeAdapter(presenter.getDataModel().getVideoList(), presenter);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        String positionStr = getParamStr();
        // The parameter is a start index and is used only when it lies inside the list: with 5
        // users, "4" scrolls to the last page, while "5" is ignored and the list stays at the top.
        if (!TextUtils.isEmpty(positionStr) && presenter.getDataModel().getVideoList().size() - 1 >= Integer.parseInt(positionStr)) {
            recyclerView.scrollToPosition(Integer.parseInt(positionStr));
            presenter.setCurrentIndex(Integer.parseInt(positionStr));
        }
        // Waits 800 ms so the jump has been laid out before the snapped page is found and its
        // video started.
        new Handler().postDelayed(() -> checkCurrentPosition(), 800);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_video_home_play);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        // Both pull-to-refresh and load-more are enabled; they arrive at onRefresh and onLoadMore.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        tipView = findViewById(R.id.svga_tip);
        bgView = findViewById(R.id.v_bg);

        // initPlayer runs after the views are found, before any page is played.
        initPlayer();
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayout) {
        super.onRefresh(refreshLayout);
        getFirst();
    }

    @Override
    public void onRefreshOrLoadMore(int refreshOrLoadmore) {
        // A value of 0 clears the model's load-more list; a value of 1 with a stored 0 records
        // setRereshAndLoadMore(1) before the new value is stored.
        if (refreshOrLoadmore == 0) {
            presenter.getDataModel().getLoadMoreList().clear();
        }
        if (presenter.getDataModel().getIsRefreshOrLoadMore() == 0 &&
                refreshOrLoadmore == 1) {
            presenter.getDataModel().setRereshAndLoadMore(1);
        }
        // Page info and the flag are saved into the model, the footer is closed according to
        // isLastPaged, and the adapter is handed the model's list again.
        presenter.getDataModel().setVideoListUserListP(presenter.getPageInfo());
        presenter.getDataModel().setIsRefreshOrLoadMore(refreshOrLoadmore);
        requestDataFinish(presenter.getPageInfo().isLastPaged());
        refreshVideoList();
    }

    /**
     * Skipped until onAfterCreate has built the adapter and the RecyclerView exists.
     */
    public final void refreshVideoList() {
        if (adapter != null && recyclerView != null) {
            adapter.setData(presenter.getDataModel().getVideoList());
        }
    }


    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void requestDataFinish(boolean isNolMore) {
        // Closes the header, then either locks the footer as having no more data or just ends the
        // current load-more.
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (isNolMore) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    //切换播放界面
    public final void playCurrentVideo(View v) {
        // Without a player there is nothing to move, so no page plays.
        if (videoView == null) {
            return;
        }
        // The single player is released and detached from its previous page before it is attached
        // to the new one.
        videoView.release();
        removeFromParent(videoView);
        TikTokView tikTokView = v.findViewById(R.id.tiktok_view);
        if (tikTokView != null) {
            // The user comes from the presenter's current index, which updateCurrentPosition sets
            // just before calling this method.
            User selectUser = presenter.getDataModel().getVideoList().get(presenter.getCurrentIndex());
            if (selectUser == null) {
                return;
            }
            if (!TextUtils.isEmpty(selectUser.getCover_video_url())) {
                // The video URL is passed through UrlProxy before it is set on the player.
                String cdnUrl = UrlProxy.proxy(selectUser.getCover_video_url());
                videoView.setUrl(cdnUrl);
                // Clears the previous page's control components and adds this page's TikTokView.
                controller.removeAllControlComponent();
                controller.addControlComponent(tikTokView, true);
                RelativeLayout relativeLayout = v.findViewById(R.id.rl_video);
                // playGuard is set before start, so the player can consult canAutoPlay.
                videoView.setCallback(playGuard);
                videoView.setRootView(relativeLayout);
                videoView.start();
            } else {
                // Users without a video get their avatar loaded, uncached, into the page's
                // thumbnail instead.
                imageLoader.loadImageUncached(selectUser.getAvatar_url(), tikTokView.getThumbView());
            }
        }
    }

    /**
     * Delegates to canAutoPlay each time the player calls it.
     */
    public MyVideoView.PlayGuard playGuard = () -> canAutoPlay();

    //检查播放位置
    private void checkCurrentPosition() {
        updateCurrentPosition(recyclerView);
    }

    public final void updateCurrentPosition(RecyclerView recyclerView) {
        View view = snapHelper.findSnapView(layoutManager);
        int viewPosition = recyclerView.getChildAdapterPosition(view);
        // Playback restarts only when the snapped position changes; the stored position is updated
        // either way, even when the holder is not a video item. A view whose position is not known
        // yet (the list changed and is not laid out again) starts nothing.
        if (currentPosition != viewPosition && viewPosition != RecyclerView.NO_POSITION) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder != null && holder instanceof VideoHomeAdapter.VideoHomeViewHolder) {
                // The index is set first because playCurrentVideo reads the user at
                // getCurrentIndex.
                presenter.setCurrentIndex(viewPosition);
                playCurrentVideo(view);
            }
        }
        currentPosition = viewPosition;
    }

    /**
     * Returns true only while the app service reports the page as not visible.
     */
    public static boolean canAutoPlay() {
        return !AppApi.getAppServiceImpl().isPageVisible();
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            // Only the idle state counts, and the snapped page is checked 1000 ms later, so pages
            // passed over during a fling are never played.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateCurrentPosition(recyclerView);
                    }
                }, 1000);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    public SafeClickListener hideTipListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            tipView.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);
            // Any non-empty value under this key makes onAfterCreate skip the tip from then on.
            SPManager.getInstance().putString("frist_video_home_play_tip", "frist_video_home_play_tip");
        }
    };
}
