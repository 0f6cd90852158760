/*
 * Inflates activity_real_succeed, starts the RealSucceedWidget in it with this activity and
 * returns that widget to the base class. This activity sets no title or back icon of its own.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.RealSucceedWidget;
import com.bravatro.assemble.R;

public class RealSucceedActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_succeed);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        RealSucceedWidget realSucceedWidget = findViewById(R.id.widget);
        realSucceedWidget.start(this);
        return realSucceedWidget;
    }
}
