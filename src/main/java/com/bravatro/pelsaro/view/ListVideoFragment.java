/*
 * Plays videos in a RecyclerView using one shared muted, looping IjkVideoView that is moved into
 * the item container with id player_container. playingPosition holds the adapter position now
 * playing, with -1 meaning none. When a row whose container holds the player detaches from the
 * window, the player is released unless it is fullscreen. Pausing the fragment also releases it.
 * When the player reaches STATE_IDLE, it removes itself from its container and moves
 * playingPosition into lastPosition.
 */
package com.bravatro.pelsaro.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.player.StandardVideoController;
import com.app.player.ikj.IjkVideoView;
import com.app.util.DisplayHelper;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.bravatro.pelsaro.R;

public class ListVideoFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public int playingPosition = -1; //当前正在播放的位置
    /**
     * Position that was playing before the player last went idle, or -1 if it has not gone idle
     * yet.
     */
    public int lastPosition = -1;

    public IjkVideoView player;
    public StandardVideoController controller;

    /**
     * Detaches the player from whatever view group currently holds it.
     */
    public void removeFromParent(View view) {
        // A null view or a view without a ViewGroup parent is left as it is, so calling this on an
        // already detached player does nothing.
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Sets the shared manager to allow playback on a mobile network.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);

        initPlayer();
        initList();

        //监听RecyclerView Item View 被添加或移除的事件
        //在item view被移除的事件中回收播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RelativeLayout playerContainer = (RelativeLayout) view.findViewById(R.id.player_container);
                if (playerContainer == null) return;
                View v = playerContainer.getChildAt(0);
                // The player is released only if it is the first child of the leaving row's
                // container; a fullscreen player keeps playing even when its row scrolls away.
                if (v != null && v == player && !player.isFullScreen()) {
                    releasePlayer();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    public void initList() {
        throw null;
    }

    /**
     * Builds the single player instance reused for every row: rounded 5 dp corners, center crop,
     * no caching, and a controller with loading indicator, gestures, focus and clicks all
     * disabled.
     */
    public void initPlayer() {
        player = new IjkVideoView(getActivity());
        player.setCanCache(false);
        player.setLooping(true);
        player.setMute(true);
        player.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
        player.setClipToOutline(true);
        player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        player.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    removeFromParent(player);
                    lastPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });

        controller = new StandardVideoController(getActivity());
        controller.setShowLoading(false);
        controller.setGestureEnabled(false);
        controller.setFocusable(false);
        controller.setClickable(false);
        player.setVideoController(controller);
    }

    public void pausePlayer() {
        releasePlayer();
    }

    /**
     * Releases the player, leaves fullscreen, forces the activity back to portrait if it is
     * attached, and clears playingPosition. If the release brings the player to STATE_IDLE, the
     * listener in initPlayer also detaches it and records lastPosition.
     */
    public void releasePlayer() {
        player.release();
        if (player.isFullScreen()) {
            player.stopFullScreen();
        }
        if (getActivity() != null && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    public void resumePlayer() {
        throw null;
    }
}
