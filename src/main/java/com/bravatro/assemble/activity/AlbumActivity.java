/*
 * Hosts a MyAlbumWidget. The widget is found by R.id.widget, started with this activity and kept
 * in albumWidget. Once it exists, the page gets a title and a back icon, and the hardware back key
 * is handed to the widget as well.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.album.MyAlbumWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class AlbumActivity extends BaseActivity {

    public MyAlbumWidget albumWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_album);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title and back icon are set only after onCreateWidget has assigned albumWidget;
        // without a widget the page stays untitled.
        if (albumWidget != null){
            setTitle(R.string.my_album);
            setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    finish();
                }
            });
        }


    }

    /**
     * super.onBackPressed is never called, so whether the page closes is left entirely to the
     * widget's own onBackPressed.
     */
    @Override
    public void onBackPressed() {
        // Back closes through the widget, which hands the result to the opening page.
        albumWidget.onBackPressed();
    }

    @Override
    public CoreWidget onCreateWidget() {
        albumWidget = (MyAlbumWidget) findViewById(R.id.widget);
        albumWidget.start(this);
        return albumWidget;
    }
}
