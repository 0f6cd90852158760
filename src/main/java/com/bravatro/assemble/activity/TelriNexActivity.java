/*
 * Hosts the speed-matching screen with a transparent status bar. The TelriNexWidget from
 * activity_speed_dating is started with this activity and returned as the core widget. The
 * activity also serves as TelriNexView2 for a lazily created TelriNexPresenter. Pressing back
 * posts the Integer 6 on the default EventBus, reports "close" through the presenter, posts 6
 * again and finishes.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.TelriNex;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.telrinex.TelriNexWidget;
import com.bravatro.assemble.R;

import org.greenrobot.eventbus.EventBus;

import app.telrinex.TelriNexPresenter;
import app.telrinex.TelriNexView2;

/**
 * 速配
 * */
public class TelriNexActivity extends BaseActivity implements TelriNexView2 {

    public TelriNexWidget telriNexWidget;
    public TelriNexPresenter presenter;

    /**
     * Creates the presenter on the first call, with this activity as its view, and returns that
     * same instance on every later call.
     */
    @Override
    public TelriNexPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TelriNexPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_speed_dating);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        telriNexWidget = findViewById(R.id.widget);
        telriNexWidget.start(this);
        return telriNexWidget;
    }

    /**
     * Left empty, so an update delivered through this view callback changes nothing on this
     * screen.
     */
    @Override
    public void onTelriNexUpdated(TelriNex telriNex) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key takes this path; every other key falls straight through to the false
        // below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(6);
            presenter.reportEvent("close");
            EventBus.getDefault().post(6);
            finish();
        }
        // Reports the key as not handled for every key, back included, even after finish has been
        // called.
        return false;
    }

    /**
     * Left empty, so a refresh request through this view callback has no effect here.
     */
    @Override
    public void onDataRefresh() {

    }
}
