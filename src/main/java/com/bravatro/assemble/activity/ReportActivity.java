/*
 * Hosts the report screen. The ReportWidget from activity_report is stored in reportWidget,
 * started with this activity and returned as the core widget. Both the back icon and the title
 * depend on that field: a tap finishes only when reportWidget is non-null, and the resource title
 * is set only if the field is already filled when onAfterCreate runs.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.report.ReportWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity{

    public ReportWidget reportWidget;
    /**
     * Static accessor read by the back-icon listener at tap time. It returns null until
     * onCreateWidget has assigned the field.
     */
    public static ReportWidget getReportWidget(ReportActivity activity){
        return activity.reportWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A back tap before the widget is set does nothing; after that, it finishes the
                // activity.
                if(getReportWidget(ReportActivity.this) != null){
                    finish();
                }
            }
        });
        if(reportWidget != null){
            setTitle(getString(R.string.title_report));
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        reportWidget = findViewById(R.id.widget);
        reportWidget.start(this);
        return reportWidget;
    }

}
