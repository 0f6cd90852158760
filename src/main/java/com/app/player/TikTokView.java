/*
 * A player overlay that binds a thumbnail, a play icon and a progress bar from its inflated
 * layout, and switches their visibility in onPlayStateChanged as playback state codes arrive
 * through the ControlWrapper given to attach(). A tap is detected in onTouchEvent as an up within
 * touch slop of the down. It goes through performClick to the click listener, which toggles play
 * unless isPageVisible() reports true. The spinner appears only after a 2000 ms Handler delay.
 * startLoading and cancelLoading are synchronized and share the pending task, and detaching from
 * the window cancels it.
 */
package com.app.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.api.AppApi;

import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.L;

public class TikTokView extends RelativeLayout implements IControlComponent {

    /**
     * Set by attach() and null until then, so the click listener and the playing branch check it
     * before use.
     */
    public ControlWrapper mControlWrapper;

    public ImageView mThumb;
    public ProgressBar mLoading;
    public ImageView mPlay;
    public Handler handler = null;
    public int mDownX;
    public int mDownY;
    /**
     * Minimum movement in pixels, scaled for the screen, that onTouchEvent treats as a drag rather
     * than a tap; read once in the constructor.
     */
    public int mTouchSlop;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While isPageVisible() reports true, a tap only shows a toast on the current
                // activity, if there is one, and leaves playback as it is.
                if (AppApi.getAppServiceImpl().isPageVisible()) {//判断是否在通话中
                    if (RuntimeData.getInstance().getCurrentCoreActivity() != null) {
                        RuntimeData.getInstance().getCurrentCoreActivity().showToast("当前正在通话中");
                    }
                    return;
                }
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    public ImageView getThumbView() {
        return mThumb;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending spinner task so it doesn't run once the view has left its window.
        cancelLoading();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up by id, and a missing id leaves its field null, which is why
        // most uses below check for null.
        mThumb = findViewById(R.id.iv_thumb);
        mPlay = findViewById(R.id.iv_play);
        mLoading = findViewById(R.id.pb_loading);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
                L.e("STATE_IDLE " + hashCode());
                mThumb.setVisibility(VISIBLE);
                cancelLoading();
                if (mLoading != null) mLoading.setVisibility(GONE);
                break;
            // In state 3 the thumbnail, play icon and spinner are hidden first; if isPageVisible()
            // is then true, playback is paused at once and the play icon shown again so the user
            // can resume.
            case 3:
                L.e("STATE_PLAYING " + hashCode());
                mThumb.setVisibility(GONE);
                if (mPlay != null)
                    mPlay.setVisibility(GONE);
                cancelLoading();
                if (mLoading != null) mLoading.setVisibility(GONE);
                // 判断是否在通话中，通话中默认停止播放
                if (AppApi.getAppServiceImpl().isPageVisible() && mControlWrapper != null) {
                    mControlWrapper.pause();
                    if (mPlay != null) mPlay.setVisibility(VISIBLE);
                }
                break;
            case 4:
                L.e("STATE_PAUSED " + hashCode());
                // The paused-state changes are posted to each view's queue rather than applied
                // directly, so they run after the current event has been handled.
                if (mThumb != null)
                    mThumb.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mThumb != null)
                                mThumb.setVisibility(VISIBLE);
                        }
                    });
                if (mPlay != null)
                    mPlay.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mPlay != null)
                                mPlay.setVisibility(VISIBLE);
                        }
                    });
                break;
            // State 1 only schedules the spinner; it appears after 2000 ms unless state 0, 3, -1
            // or 8 arrives first and cancels it.
            case 1:
                // 延迟显示加载动画
                startLoading();
                break;
            case -1:
                cancelLoading();
                mThumb.setVisibility(VISIBLE);
                L.e("STATE_ERROR " + hashCode());
                break;
            case 2:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case 8:
                // 取消加载动画
                cancelLoading();
                break;
        }
    }

    public Runnable loadingTask;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x, y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                x = (int) event.getX();
                y = (int) event.getY();
                if (Math.abs(x - mDownX) < mTouchSlop && Math.abs(y - mDownY) < mTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    /**
     * 开始显示加载动画
     */
    public final synchronized void startLoading() {
        // With no spinner view there is nothing to show. The handler is created on first use with
        // the no-argument constructor, so it posts to the calling thread's looper.
        if (mLoading == null) return;
        if (handler == null) handler = new Handler();
        MLog.i("TikTokView", "startLoading");
        loadingTask = new Runnable() {
            @Override
            public void run() {
                mLoading.setVisibility(VISIBLE);
            }
        };
        handler.postDelayed(loadingTask, 2000);
    }

    public final synchronized void cancelLoading() {
        // Returns early when nothing is scheduled, and clearing loadingTask afterwards makes
        // repeated calls do nothing until startLoading runs again.
        if (handler == null) return;
        if (loadingTask==null) return;
        MLog.i("TikTokView", "cancelLoading");
        handler.removeCallbacks(loadingTask);
        loadingTask = null;
    }
}
