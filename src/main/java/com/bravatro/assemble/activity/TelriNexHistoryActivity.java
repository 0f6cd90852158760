/*
 * Hosts the speed-matching history screen. After base setup it sets a resource title and a back
 * icon that finishes only once the history widget is set. It then starts the TelriNexHistoryWidget
 * from activity_speed_dating_history, keeps it in historyWidget and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.telrinex.history.TelriNexHistoryWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class TelriNexHistoryActivity extends BaseActivity {
    public TelriNexHistoryWidget historyWidget;
    /**
     * Static accessor read by the back-icon listener at tap time. It returns null until
     * onCreateWidget has assigned historyWidget.
     */
    public static TelriNexHistoryWidget getTelriNexHistoryWidget(TelriNexHistoryActivity activity){
        return activity.historyWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A back tap before onCreateWidget has run does nothing; after that, it finishes
                // the activity.
                if(getTelriNexHistoryWidget(TelriNexHistoryActivity.this) != null){
                    finish();
                }
            }
        });
        setTitle(R.string.title_speeddatinghistory);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_speed_dating_history);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        historyWidget = findViewById(R.id.widget);
        historyWidget.start(this);
        return historyWidget;
    }
}
