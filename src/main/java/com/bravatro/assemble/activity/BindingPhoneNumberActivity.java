/*
 * Hosts a BindingPhoneNumberWidget. It inflates the layout, finds the widget by R.id.widget and
 * starts it with this activity. addViewAction then runs the base setup before adding the title
 * from resources and the back icon.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.bindphonenumber.BindingPhoneNumberWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class BindingPhoneNumberActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_phone_number);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        BindingPhoneNumberWidget widget = (BindingPhoneNumberWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle(getString(R.string.title_binding_phone_number));
        setLeftPic(R.mipmap.icon_back_black,backClickListener);
    }

    /**
     * This field is declared after addViewAction but is initialized at construction, so it is set
     * before addViewAction can use it.
     */
    public SafeClickListener backClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            finish();
        }
    };
}
