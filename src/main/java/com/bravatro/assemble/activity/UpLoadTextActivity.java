/*
 * Hosts the text upload screen, going by its widget package. After base setup it sets a resource
 * title and a back icon that finishes only once the widget is set. It then starts the
 * UpLoadTextWidget from activity_upload_text, keeps it in upLoadTextWidget and returns it as the
 * core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.uploadtext.UpLoadTextWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class UpLoadTextActivity extends BaseActivity {
    public UpLoadTextWidget upLoadTextWidget;

    /**
     * Static accessor read by the back-icon listener at tap time. It returns null until
     * onCreateWidget has assigned the field.
     */
    public static UpLoadTextWidget getUpLoadTextWidget(UpLoadTextActivity activity) {
        return activity.upLoadTextWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.ralvavel_reply_say);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A back tap before the widget is assigned does nothing; once it is set, the tap
                // finishes the activity.
                if(getUpLoadTextWidget(UpLoadTextActivity.this) != null){
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set before the super call so R.id.widget is in the content view when onCreateWidget
        // looks it up.
        setContentView(R.layout.activity_upload_text);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        upLoadTextWidget = findViewById(R.id.widget);
        upLoadTextWidget.start(this);
        return upLoadTextWidget;
    }
}
