package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DKVideoPlayer's BaseVideoController: a layer over the video that inflates the
 * subclass's layout, holds its control components and passes the player's states on to them.
 */
public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    protected final List<IControlComponent> mControlComponents = new ArrayList<>();
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mPlayState;
    protected int mPlayerState;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            if (component == null) {
                continue;
            }
            mControlComponents.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            if (component.getView() != null && component.getView().getParent() == null) {
                addView(component.getView(), 0);
            }
        }
    }

    /**
     * Adds one component; a private one keeps its view where it stands (in an item's own layout)
     * instead of joining this controller's views.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.add(component);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        if (!isPrivate && component.getView() != null && component.getView().getParent() == null) {
            addView(component.getView(), 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        mControlComponents.remove(component);
        if (component.getView() != null) {
            removeView(component.getView());
        }
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : new ArrayList<>(mControlComponents)) {
            removeControlComponent(component);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Components get a null animation here. DKVideoPlayer's controller passes its show and hide
     * animations and hides the controls again after a timeout. This stub starts no such timer and
     * never calls setProgress on its components.
     */
    public void show() {
        mShowing = true;
        for (IControlComponent component : mControlComponents) {
            component.onVisibilityChanged(true, null);
        }
    }

    public void hide() {
        mShowing = false;
        for (IControlComponent component : mControlComponents) {
            component.onVisibilityChanged(false, null);
        }
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : mControlComponents) {
            component.onLockStateChanged(locked);
        }
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : mControlComponents) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        mPlayerState = playerState;
        for (IControlComponent component : mControlComponents) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    public boolean onBackPressed() {
        return false;
    }
}
