/*
 * An abstract widget base that owns an IjkVideoView with its MyVideoController and a
 * ClosePopupDialog manager, all built by initPlayer. They are tied to the widget's lifecycle:
 * paused in onPause and prepareRequest, restarted in onResume when playbackState allows, and
 * released in onDestroy.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.activity.BaseWidget;
import com.app.player.ikj.IjkVideoView;

import el.ClosePopupDialog;

public abstract class VideoWidget extends BaseWidget {

    public VideoWidget(Context context) {
        super(context);
    }

    public VideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only FrameLayout and RelativeLayout parents are handled; a view with any other parent, or
     * none, stays where it is.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        if (view.getParent() instanceof FrameLayout) ((FrameLayout) view.getParent()).removeView(view);
        else if (view.getParent() instanceof RelativeLayout)
            ((RelativeLayout) view.getParent()).removeView(view);
    }

    public void pausePlayer() {
        if (videoView != null)
            videoView.pause();
    }

    /** The position of the item that plays; -1 until one does. */
    public int currentPosition = -1;

    /** Before a request that leaves the feed (a call), the video stops playing. */
    public void prepareRequest() {
        pausePlayer();
    }


    public IjkVideoView videoView;

    public MyVideoController controller;

    public void initPlayer() {
        manager = ClosePopupDialog.create(getContext());
        videoView = new IjkVideoView(getContext());
        videoView.setCanCache(false);
        videoView.setLooping(true);
        videoView.setEnableAudioFocus(false);
        videoView.setScreenScaleType(5);

        controller = new MyVideoController(getContext());
        videoView.setVideoController(controller);
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy and the field nulled, so later pausePlayer
        // or onResume calls skip it.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (manager != null) {
            manager.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when a player exists, isn't already playing and playbackState is above 0.
        // The initial -1, or 0, keeps the player from starting on resume.
        if (videoView != null && !videoView.isPlaying() && playbackState > 0) {
            videoView.start();
        }
    }

    public ClosePopupDialog manager;


    public int playbackState = -1;


}
