/*
 * Hosts the voice upload screen, going by its widget package. After base setup it sets a resource
 * title and a back icon that finishes only once the widget is set. It then starts the UpLoadWidget
 * from activity_upload, keeps it in upLoadWidget and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.uploadvoice.UpLoadWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class UpLoadActivity extends BaseActivity {
    public UpLoadWidget upLoadWidget;

    /**
     * Static accessor read by the back-icon listener at tap time. It returns null until
     * onCreateWidget has assigned the field.
     */
    public static UpLoadWidget getUpLoadWidget(UpLoadActivity activity) {
        return activity.upLoadWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.reply_ralvavel_say);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A back tap before onCreateWidget has run does nothing; after that, it finishes
                // the activity.
                if(getUpLoadWidget(UpLoadActivity.this) != null){
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        upLoadWidget = findViewById(R.id.widget);
        upLoadWidget.start(this);
        return upLoadWidget;
    }
}
