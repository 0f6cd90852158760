/*
 * Hosts a CoverVideoWidget from the activity_cover_video layout, started with this activity. After
 * calling the base addViewAction, it sets a string-resource title and a back icon.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.subinfo.covervideo.CoverVideoWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class CoverVideoActivity extends BaseActivity {

    /**
     * Assigned in onCreateWidget and null until then.
     */
    public CoverVideoWidget coverVideoWidget;

    @Override
    public void addViewAction() {
        super.addViewAction();

        setTitle(R.string.title_covervideo);
        setLeftPic(R.mipmap.icon_back_black, leftClickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cover_video);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        coverVideoWidget = (CoverVideoWidget) findViewById(R.id.widget);
        coverVideoWidget.start(this);
        return coverVideoWidget;
    }

    public SafeClickListener leftClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Finishes only when the clicked view's id is view_top_left; a click from any other
            // view does nothing.
            if (v.getId() ==R.id.view_top_left){
                finish();
            }
        }
    };

}
