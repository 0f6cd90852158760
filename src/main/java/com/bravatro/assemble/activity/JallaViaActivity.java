/*
 * Hosts a JallaViaWidget from the activity_commond_words layout, started with this activity and
 * returned to the base class. onAfterCreate only calls the base method, so no title or back icon
 * is set. The generic findViewById return type means no cast is written.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.commond_words.JallaViaWidget;
import com.bravatro.assemble.R;

/**
 * 招呼语
 */
public class JallaViaActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commond_words);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        JallaViaWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
