/*
 * Hosts the charm ranking screen with a transparent status bar. It inflates
 * activity_total_ranking, starts the CharmRankingWidget there with this activity and returns it as
 * the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.ranking.CharmRankingWidget;
import com.bravatro.assemble.R;

/**
 * 魅力榜
 */
public class TotalRankingActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_total_ranking);
        super.onCreateContent(savedInstanceState);
        // Called after the base content setup, so the transparent status bar is the setting left
        // in place.
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    }

    @Override
    public CoreWidget onCreateWidget() {

        CharmRankingWidget rankingWidget = findViewById(R.id.widget);
        rankingWidget.start(this);
        return rankingWidget;
    }

    /**
     * Returns false for every view and touch event, replacing the base class's answer to this hook
     * on this screen.
     */
    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        return false;
    }

}
