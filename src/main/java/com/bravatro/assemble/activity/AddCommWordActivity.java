/*
 * Hosts an AddWordWidget. The layout is set first, then the widget is found by R.id.widget,
 * started with this activity, and kept in the public addWordWidget field.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.add_word.AddWordWidget;
import com.bravatro.assemble.R;

/**
 * 添加常用语
 */
public class AddCommWordActivity extends BaseActivity {
    public AddWordWidget addWordWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_comm_word);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        addWordWidget = (AddWordWidget) findViewById(R.id.widget);
        addWordWidget.start(this);
        return addWordWidget;
    }
}
