/*
 * Hosts an AboutMeWidget inside the AboutMeBaseActivity flow. The layout is inflated and the
 * widget is looked up by R.id.widget and started with this activity. Once creation finishes, the
 * page gets its title and a back icon that finishes it.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;
import com.pelsaro.aboutme.AboutMeBaseActivity;
import com.pelsaro.aboutme.AboutMeWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 关于我们
 *
 */
public class AboutMeActivity extends AboutMeBaseActivity{
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before super.onCreateContent so that R.id.widget exists when
        // onCreateWidget looks it up with findViewById.
        setContentView(R.layout.activity_about_me);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast throws ClassCastException if R.id.widget in the layout is not an AboutMeWidget.
        AboutMeWidget aboutMeWidget = (AboutMeWidget)findViewById(R.id.widget);
        aboutMeWidget.start(this);
        return aboutMeWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.about_me);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }
}
