/*
 * Builds its three children in code, with no layout file: a cover image, a centred play button and
 * a centred spinner. It switches their visibility from the player's play-state callbacks. The play
 * button calls start on the ControlWrapper that the player hands in through attach, so taps do
 * nothing until attach has run. The remaining IControlComponent callbacks are empty, because only
 * play state matters to this view.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * What a list video shows before it plays: its cover picture with a play button, and a loading
 * sign while it prepares. A tap on it starts the video. The player itself may be put inside it,
 * under the cover.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * The field stays null until attach is called. The click handler checks for null because of
     * this.
     */
    public ControlWrapper controlWrapper;
    public final ImageView thumb;
    public final ImageView startPlay;
    public final ProgressBar loading;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cover is added first, so FrameLayout draws it beneath the button and the spinner,
        // which are added later.
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        // The spinner starts hidden and first appears on STATE_PREPARING.
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.start();
                }
            }
        });
    }

    public ImageView getThumbView() {
        return thumb;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The switch traces a typical run: IDLE shows the cover and the button; PREPARING swaps
        // the button for the spinner; PLAYING hides all three. Any state without a case, such as
        // BUFFERING, leaves the views as they were.
        switch (playState) {
            case VideoView.STATE_PREPARING:
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                thumb.setVisibility(GONE);
                startPlay.setVisibility(GONE);
                loading.setVisibility(GONE);
                break;
            // The cover is not touched here. After playback it is already hidden, so the paused
            // frame stays visible with only the button over it.
            case VideoView.STATE_PAUSED:
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            // Errors and completion return to the same look as IDLE, so the user can tap to play
            // again.
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                thumb.setVisibility(VISIBLE);
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
