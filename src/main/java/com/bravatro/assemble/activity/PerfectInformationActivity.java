/*
 * Hosts PerfectInformationWidget with a transparent status bar on a screen the back key can't
 * leave. onBackPressed does nothing, and onKeyDown skips the base key handling. addViewAction is
 * left empty, so the base class's addViewAction is not run.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.perfectinformation.PerfectInformationWidget;
import com.bravatro.assemble.R;

public class PerfectInformationActivity extends BaseActivity {

    public PerfectInformationWidget informationWidget = null;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perfectinformation);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The view with id widget must be a PerfectInformationWidget; the field holds it once the
        // base class calls this method.
        informationWidget = (PerfectInformationWidget) findViewById(R.id.widget);
        informationWidget.start(this);
        return informationWidget;
    }

    @Override
    public void addViewAction() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
