/*
 * Hosts a CreateDynamicWidget found as R.id.create_widget and binds one click listener to both the
 * left back icon and the btn_top_right button. The listener closes the screen for view_top_left.
 * For view_top_right or btn_top_right it asks the widget to submit the post, reaching the widget
 * through widgetOf.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.createdynamic.CreateDynamicWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**创建动态
 *
 */
public class CreateDynamicActivity extends BaseActivity {

    /**
     * Set in onCreateWidget, so widgetOf returns null before that.
     */
    public CreateDynamicWidget createDynamicWidget;

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle("发布动态");

        setViewOnClick(R.id.btn_top_right,actionClickListener);

        setLeftPic(R.mipmap.icon_back_black, actionClickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // className is assigned before the layout is set and before the base content step runs.
        className="CreateDynamicActivity";
        setContentView(R.layout.activity_create_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        createDynamicWidget = (CreateDynamicWidget) findViewById(R.id.create_widget);
        createDynamicWidget.start(this);
        return createDynamicWidget;
    }

    public static CreateDynamicWidget widgetOf(CreateDynamicActivity activity){
        return activity.createDynamicWidget;
    }

    public SafeClickListener actionClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int vId = v.getId();
            if (vId == R.id.view_top_left){
                finish();
            }else if (vId == R.id.view_top_right) {
                widgetOf(CreateDynamicActivity.this).submitDynamic();
            }else if (vId == R.id.btn_top_right) {
                widgetOf(CreateDynamicActivity.this).submitDynamic();
            }
        }
    };

}
