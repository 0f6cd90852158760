/*
 * Shows a picture preview screen with a dark status bar. It inflates activity_preview, starts the
 * PicturePreviewWidget found there with this activity, and returns that widget to the base class
 * as the page's core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.bravatro.assemble.R;
import com.bravatro.pelsaro.view.PicturePreviewWidget;

/**
 * 照片预览
 */
public class PicturePreviewActivity extends BaseActivity{
    public PicturePreviewWidget previewWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Assigned before the super call, so the base class's onAfterCreate already sees this name
        // rather than whatever className held before.
        className="PreviewActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_preview);
        super.onCreateContent(savedInstanceState);
        // Runs after the base content setup, so this status bar color is the one left in place.
        StatusBarHelper.setStatusBarColor(this, android.R.color.background_dark,false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        previewWidget = findViewById(R.id.preview_widget);
        previewWidget.start(this);
        return previewWidget;
    }
}
