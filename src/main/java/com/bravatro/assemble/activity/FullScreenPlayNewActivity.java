/*
 * Hosts a FullScreenPlayNewWidget from the activity_full_screen_play_new layout with a dark status
 * bar. className is set to the same value as the older full-screen player before the base
 * onAfterCreate runs. onCreate adds a second path that can set the same layout after
 * super.onCreate.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.fullscreenplaynew.FullScreenPlayNewWidget;
import com.bravatro.assemble.R;

public class FullScreenPlayNewActivity extends BaseActivity {
    /**
     * Assigned only in onCreateWidget, so onCreate uses its null state to tell whether that step
     * has run.
     */
    public FullScreenPlayNewWidget fullScreenPlayNewWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "FullScreenPlayActivity";
        super.onAfterCreate(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is also set in onCreateContent, so it is only set here when base
        // creation has not already found the widget.
        if (fullScreenPlayNewWidget == null) {
            setContentView(R.layout.activity_full_screen_play_new);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_full_screen_play_new);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public CoreWidget onCreateWidget() {
        fullScreenPlayNewWidget = (FullScreenPlayNewWidget) findViewById(R.id.video_play_widget);
        fullScreenPlayNewWidget.start(this);
        return fullScreenPlayNewWidget;
    }
}
