package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.guardian.GuardianWidget;
import com.bravatro.assemble.R;

/**
 * 守护: the guardians of the current user and the users they guard, in two tabs. The widget has
 * its own close button.
 */
public class GuardianActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guardian);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The layout must hold a GuardianWidget with the id widget, or this cast fails.
        GuardianWidget widget = (GuardianWidget) findViewById(R.id.widget);
        // The widget is started with this activity before it is handed back.
        widget.start(this);
        return widget;
    }
}
