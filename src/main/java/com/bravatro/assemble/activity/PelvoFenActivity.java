/*
 * Hosts a PelvoFenWidget from the activity_dynamic_notify layout, with a fixed title and back icon
 * added in addViewAction after the base step. className is set before the base onAfterCreate, and
 * hideKeyboard is overridden to return false.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.pelvofen.PelvoFenWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**动态通知
 *
 */
public class PelvoFenActivity extends BaseActivity {

    /**
     * Assigned in onCreateWidget and null until then.
     */
    public PelvoFenWidget pelvoFenWidget;

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle("动态通知");
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        className = "PelvoFenActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_notify);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        pelvoFenWidget = (PelvoFenWidget) findViewById(R.id.widget);
        pelvoFenWidget.start(this);
        return pelvoFenWidget;
    }

    /**
     * A field initializer, so it exists before addViewAction hands it to setLeftPic.
     */
    public SafeClickListener backClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            finish();
        }
    };

    /**
     * Returns false for every view and event without calling the base implementation.
     */
    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
