/*
 * Hosts NewsStewardWidget under a titled bar whose back icon closes the screen. The base activity
 * calls onCreateContent to inflate the layout, onCreateWidget to find and start the widget, and
 * onAfterCreate to set the title and the back action.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.newssteward.NewsStewardWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class NewsStewardActivity extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        setTitle(R.string.title_jallalix_language);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }



    @Override
    public CoreWidget onCreateWidget() {
        // The view with id widget in activity_newssteward must be a NewsStewardWidget or the cast
        // fails.
        NewsStewardWidget widget = (NewsStewardWidget)findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newssteward);
        super.onCreateContent(savedInstanceState);

    }
}
