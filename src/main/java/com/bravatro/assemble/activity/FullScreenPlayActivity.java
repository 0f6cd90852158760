/*
 * Hosts a FullScreenPlayWidget found as R.id.video_play_widget in the activity_video_play layout.
 * It sets className before the base onAfterCreate and puts the status bar into dark mode after the
 * base content step.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.fullscreenplay.FullScreenPlayWidget;
import com.bravatro.assemble.R;

public class FullScreenPlayActivity extends BaseActivity {

    public FullScreenPlayWidget fullScreenPlayWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "FullScreenPlayActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The id here is video_play_widget, not the plain widget id used by most of the other
        // screens.
        fullScreenPlayWidget = (FullScreenPlayWidget) findViewById(R.id.video_play_widget);
        fullScreenPlayWidget.start(this);
        return fullScreenPlayWidget;
    }

}
