package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseLauncherActivity;
import com.bravatro.assemble.R;

/**
 * 启动页: the base launcher runs the privacy dialog, the permissions and the start-up requests,
 * then opens the sign-in screen or the main tabs.
 */
public class LauncherActivity extends BaseLauncherActivity {

    /**
     * The layout is set before super, so the base launcher finds its views in place.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_launcher);
        super.onCreateContent(savedInstanceState);
    }
}
