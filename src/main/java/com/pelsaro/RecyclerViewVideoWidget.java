/*
 * Plays one shared, muted, looping video player inside rows of a scrolling list and tears it down
 * when its row leaves the screen or the widget pauses. initVideoView builds the player once, and
 * onCreateContent adds a list listener that releases it when its row is detached. onPause releases
 * playback and onResume tries the remembered row again. When the player goes idle it leaves its
 * row and moves currentPosition into pausedPosition, with -1 in either meaning none.
 */
package com.pelsaro;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.player.StandardVideoController;
import com.app.player.ikj.IjkVideoView;
import com.app.util.DisplayHelper;
import com.pelsaro.dynamiclist.R;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.bravatro.pelsaro.view.RoundOutlineProvider;
import app.presenter2.BasePresenter;

public class RecyclerViewVideoWidget extends BaseWidget {

    public SwipeRecyclerView recyclerView;
    public StandardVideoController videoController;
    public IjkVideoView videoView;

    /**
     * Row whose container now holds the player, or -1; releaseVideo and the idle callback clear
     * it.
     */
    public int currentPosition = -1;
    /**
     * Row for resumePlayback; set only in the idle callback, so while it is -1 onResume starts
     * nothing.
     */
    public int pausedPosition = -1;

    public RecyclerViewVideoWidget(Context context) {
        super(context);
    }

    public RecyclerViewVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewVideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void addViewAction() {

    }


    public void playAt(int position) {

    }

    /**
     * Leaves full screen if needed and puts the activity back to portrait when another orientation
     * was requested. Only currentPosition is cleared, so pausedPosition survives for a later
     * resume.
     */
    public void releaseVideo() {
        videoView.release();
        if(videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if(getActivity()!=null&&getActivity().getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        currentPosition=-1;
    }

    /**
     * 初始化视频播放器
     */
    public void initVideoView() {
        videoView = new IjkVideoView(getActivity());
        videoView.setCanCache(false);

        videoView.setLooping(true);

        //设置静音
        videoView.setMute(true);



        //设置圆角
        videoView.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
        // Clipping to the outline is what makes the provider's 5 dp rounded corners show on the
        // video.
        videoView.setClipToOutline(true);
        videoView.setScreenScaleType(5);

        // Since every row shares this one player, going idle pulls it out of whichever container
        // holds it and keeps its row for resumePlayback.
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //进入空闲状态时，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    detachView(videoView);
                    pausedPosition = currentPosition;
                    currentPosition = -1;
                }
            }
        });

        // With loading, gestures, focus and clicks turned off, the controller shows no spinner and
        // takes no touches from the row.
        videoController = new StandardVideoController(getActivity());
        videoController.setShowLoading(false);
        videoController.setGestureEnabled(false);
        videoController.setFocusable(false);
        videoController.setClickable(false);

        videoView.setVideoController(videoController);


    }

    public void resumePlayback() {
        if(pausedPosition==-1)
            return;
        playAt(pausedPosition);
    }


    /**
     * Detaches the view from whatever view group currently holds it.
     */
    public void detachView(View view) {
        if(view==null)
            return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }



    @Override
    public void onCreateContent() {
        // Set on the global manager before the player is built, so playback is allowed on mobile
        // data too.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        initVideoView();
        // recyclerView is used right below, so initList has to assign it.
        initList();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {//停止播放
                // Rows without a player_container are skipped; only the row whose container's
                // first child is the shared player releases it, and not while in full screen.
                RelativeLayout relativeLayout = view.findViewById(R.id.player_container);
                if(relativeLayout==null)
                    return;
                View child = relativeLayout.getChildAt(0);
                if (child != null && child == videoView && !videoView.isFullScreen()) {
                    releaseVideo();
                }
            }
        });

    }

    public void initList(){

    }



    /**
     * Pausing releases the player fully, so resuming must start the video again from
     * pausedPosition.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    public void pausePlayback() {
        releaseVideo();
    }

}
