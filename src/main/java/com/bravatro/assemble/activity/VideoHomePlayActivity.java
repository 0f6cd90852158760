/*
 * Hosts a home video-play widget. The layout is set before the base class runs, and the status bar
 * is made transparent with an extra true flag. onCreateWidget finds the widget, starts it with
 * this activity and returns it without keeping a reference.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.video_play.VideoHomePlayWidget;
import com.bravatro.assemble.R;

public class VideoHomePlayActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_home_play);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        VideoHomePlayWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
