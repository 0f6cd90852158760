/*
 * Hosts the tag screen, whose title is read from the TagWidget. A single listener serves both the
 * back icon and the right-hand confirm text: either tap submits the selected tags through the
 * widget. If the widget is not set yet, a tap does nothing. The title is set only if tagWidget is
 * already filled when onAfterCreate runs.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.subinfo.tag.TagWidget;
import com.bravatro.assemble.R;

/**
 * 标签
 */
public class TagActivity extends BaseActivity {
    public TagWidget tagWidget;


    public static TagWidget getTagWidget(TagActivity activity) {
        return activity.tagWidget;
    }

    /**
     * Shared by the back icon and the confirm text. It never calls finish itself, so leaving the
     * screen after a submit is up to the widget.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(android.view.View v) {
            if(getTagWidget(TagActivity.this) != null){
                getTagWidget(TagActivity.this).submitSelectedTags();
            }
        }
    };

    /**
     * Runs the base view setup first, then replaces the left icon and the right text with this
     * screen's shared listener.
     */
    public void addViewAction() {
        super.addViewAction();
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        setRightText("确定", clickListener);
        // Goes through the override below. TextView.setTextSize(float) reads 14.0f in scaled
        // pixels (sp).
        setRightTextColor(0x80b27af6,14.0f);
    }


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        if(tagWidget != null){
            setTitle(tagWidget.getTagTitle());
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        tagWidget = findViewById(R.id.widget);
        tagWidget.start(this);
        return tagWidget;
    }


    /**
     * Builds the right button through loadRightButton if the base has not made it yet, so the
     * color and size calls never see a null btnRight. The bold look comes from fake bold on its
     * Paint, not from a bold typeface.
     */
    @Override
    public void setRightTextColor(int color, float px) {
        if (this.btnRight == null) {
            loadRightButton();
        }
        this.btnRight.setTextColor(color);
        this.btnRight.setTextSize(px);
        this.btnRight.getPaint().setFakeBoldText(true);
    }
}
