/*
 * Hosts a FeedBackWidget and, once the widget exists, sets the feedback title and a right-side
 * text button styled with a resource color at size 14. The back icon finishes the activity and the
 * right text opens SystemChatActivity with the string "2". Each of these acts only when widgetOf
 * returns a non-null widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.feedback.FeedBackWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class FeedBackActivity extends BaseActivity {
    /**
     * Filled in onCreateWidget; onAfterCreate reads it to decide whether to set the title and
     * right text.
     */
    public FeedBackWidget feedBackWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (widgetOf(FeedBackActivity.this) != null) {
                    finish();
                }
            }
        });
        // If the widget is still null here, neither the title nor the right text is set.
        if (null != feedBackWidget) {
            setTitle(R.string.title_feedback);
            setRightText(R.string.title_feedback_kunder, new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (widgetOf(FeedBackActivity.this) != null) {
                        // String.valueOf(2) yields "2", which is passed to goTo along with the
                        // target class.
                        goTo(SystemChatActivity.class, String.valueOf(2));
                    }
                }
            });
            setRightTextColor(getResources().getColor(R.color.secondary_end_color), 14);
        }
    }

    public static FeedBackWidget widgetOf(FeedBackActivity activity) {
        return activity.feedBackWidget;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        feedBackWidget = (FeedBackWidget) findViewById(R.id.widget);
        feedBackWidget.start(this);
        return feedBackWidget;
    }
}
