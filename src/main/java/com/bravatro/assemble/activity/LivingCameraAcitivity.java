/*
 * Hosts LivingCameraWidget as the whole screen: the layout is set, then the widget is found by id,
 * started with this activity as host and returned to the base class.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.livingcamera.LivingCameraWidget;
import com.bravatro.assemble.R;

/**
 * 直播提示界面
 *
 */

public class LivingCameraAcitivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_living_camera);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        LivingCameraWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
