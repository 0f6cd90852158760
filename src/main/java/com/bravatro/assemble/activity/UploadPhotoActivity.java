/*
 * Hosts a photo-upload widget on a plain screen. onCreateContent sets the layout and then calls
 * the base class. onCreateWidget finds the widget by id, starts it with this activity and returns
 * it. onAfterCreate then sets the title and a back icon.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.uploadphoto.UploadPhotoWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 类描述：上传图片
 */
public class UploadPhotoActivity extends BaseActivity {
    public UploadPhotoWidget uploadWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_photo);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The widget is kept in a field so the back-icon listener below can test it.
        this.uploadWidget = findViewById(R.id.widget);
        uploadWidget.start(this);
        return uploadWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.reply_ralvavel_photo);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Closing waits until onCreateWidget has assigned the field. While it is still
                // null, tapping the back icon does nothing.
                if (uploadWidget != null){
                    finish();
                }
            }
        });
    }
}
