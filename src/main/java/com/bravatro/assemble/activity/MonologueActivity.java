/*
 * Shows a MonologueWidget found in the layout by R.id.widget and started with this activity; the
 * title bar's back icon does not close the page itself but asks the widget to submit its text.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.subinfo.monologue.MonologueWidget;
import com.bravatro.assemble.R;

/**
 * 交友心声: edits the monologue; the widget hands the text back as the result.
 */
public class MonologueActivity extends BaseActivity {

    public MonologueWidget monologueWidget;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on onCreateWidget having set monologueWidget before any tap.
            monologueWidget.submitText();
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle(R.string.title_monologue);
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set before the base call so that R.id.widget can be found in onCreateWidget.
        setContentView(R.layout.activity_monologue);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        monologueWidget = (MonologueWidget) findViewById(R.id.widget);
        monologueWidget.start(this);
        return monologueWidget;
    }
}
