/*
 * Inflates activity_ta_dynamic, starts the TaUserDynamicWidget in it with this activity, keeps it
 * in a field and returns it as the core widget. No title or back icon is set here.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.userdynamic.TaUserDynamicWidget;
import com.bravatro.assemble.R;

public class TaUserDynamicActivity extends BaseActivity {
    public TaUserDynamicWidget userDynamicWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ta_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Looks up R.id.mine_widget rather than R.id.widget, as the other screens do, so the
        // layout must carry that id.
        userDynamicWidget = findViewById(R.id.mine_widget);
        userDynamicWidget.start(this);
        return userDynamicWidget;
    }
}
