/*
 * Hosts PerfectWidget with no title bar setup: onCreateContent inflates activity_perfect, and
 * onCreateWidget finds and starts the widget for the base class.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.perfect.PerfectWidget;
import com.bravatro.assemble.R;

public class PerfectActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perfect);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PerfectWidget widget = (PerfectWidget)findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

}
