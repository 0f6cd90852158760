/*
 * Combines the base controller with a spinner added in code and a GestureDetector. Touches pass
 * through onTouchEvent to the detector only while gestureEnabled is true. Play-state changes drive
 * both the spinner and the keep-screen-on flag. The two public switches can be flipped at any time
 * and take effect on the next event.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The controller of the list players: a loading sign while the video prepares or buffers (unless
 * turned off), a tap shows or hides the controls and a double tap plays or pauses (unless gestures
 * are turned off).
 */
public class StandardVideoController extends BaseVideoController {

    public final ProgressBar loading;
    /**
     * This only gates the spinner. When it is false, the spinner stays hidden even while the
     * player is waiting.
     */
    public boolean showLoading = true;
    public boolean gestureEnabled = true;
    public final GestureDetector gestureDetector;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event only while gestures are on lets the later events of the
                // same touch reach the detector for tap and double-tap recognition.
                return gestureEnabled;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap toggles the controls. It fires only after the double-tap
                // timeout, so a double tap never toggles them as well.
                if (isShowing()) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This stays null until the player attaches the controller; before that, a double
                // tap is consumed without effect.
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setShowLoading(boolean show) {
        showLoading = show;
        // Turning the spinner off hides it at once. Turning it on waits for the next play-state
        // change before it can appear.
        if (!show) {
            loading.setVisibility(GONE);
        }
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When gestures are off, or the detector does not claim the event, the base controller
        // handles the touch instead.
        if (gestureEnabled && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Waiting means preparing or buffering. For example, BUFFERING with showLoading true shows
        // the spinner, while PLAYING hides it.
        boolean waiting = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        loading.setVisibility(showLoading && waiting ? VISIBLE : GONE);
        // The screen is kept on while buffering as well as playing, so a stalled stream does not
        // let the display sleep.
        setKeepScreenOn(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING);
    }
}
