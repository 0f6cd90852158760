/*
 * Shows the gift ranking page through PrinoLiaWidget, drawn under a transparent status bar; the
 * widget is found in the layout, started with this activity as host and kept in a public field.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.prinolia.PrinoLiaWidget;
import com.bravatro.assemble.R;

/**
 * 送礼榜
 */

public class PrinoLiaActivity extends BaseActivity {
    public PrinoLiaWidget widget;
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_prinolia);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this,android.R.color.transparent,true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
