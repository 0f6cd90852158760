package com.app.player;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The controller of the full-screen and paged players: it has no view of its own (its components,
 * such as the TikTokView, show the state) and keeps the screen on while a video plays.
 */
public class MyVideoController extends BaseVideoController {

    public MyVideoController(Context context) {
        super(context);
    }

    public MyVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // 0 means no layout of its own is inflated.
        return 0;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The base handling runs first; only the screen-on flag is added.
        super.onPlayStateChanged(playState);
        // Playing and buffering hold the screen on; any other state, such as paused, lets it turn
        // off.
        setKeepScreenOn(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING);
    }
}
