/*
 * Hosts a video speed-dating widget and pairs it with a presenter that is created lazily.
 * getPresenter builds the presenter on first use and caches it in a field. onAfterCreate calls it
 * so the field is filled. The back key sends a close command through the presenter, posts an
 * event, and finishes the screen.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.telrinex.videodating.VideoSpeedWidget;
import com.bravatro.assemble.R;

import org.greenrobot.eventbus.EventBus;

import videospeed.VideoSpeedPresenter;
import videospeed.VideoSpeedView;

/**
 * @类描述: 视频闪约
 */
public class VideoSpeedActivity extends BaseActivity implements VideoSpeedView {

    public VideoSpeedWidget videoSpeedWidget;
    public VideoSpeedPresenter presenter;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_speed);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        this.videoSpeedWidget = findViewById(R.id.widget);
        videoSpeedWidget.start(this);
        return videoSpeedWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Fills the field that onKeyDown reads directly.
        presenter = getPresenter();
    }

    @Override
    public VideoSpeedPresenter getPresenter() {
        // Each call returns the same cached instance. Only the first call builds one.
        VideoSpeedPresenter videoSpeedPresenter = presenter;
        if (null == videoSpeedPresenter) {
            videoSpeedPresenter = new VideoSpeedPresenter(this);
            presenter = videoSpeedPresenter;
        }
        return videoSpeedPresenter;
    }

    /**
     * The presenter's speed callbacks need no action on this screen.
     */
    @Override
    public void onSpeedLoaded() {

    }

    @Override
    public void onSpeedStopped() {

    }

    @Override
    public void onSpeedReset() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The presenter field is read directly, so this relies on onAfterCreate having
                // already assigned it.
                presenter.sendCommand("close");
                EventBus.getDefault().post(6);
                finish();
                break;
        }
        // Returns false for every key and never calls super.onKeyDown. Keys other than back get no
        // handling here.
        return false;
    }
}
