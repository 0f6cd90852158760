/*
 * Shows a simple success screen titled with the string passed as the widget parameter, with a back
 * icon and a confirm view that both close it. It uses no presenter, so getPresenter returns null.
 */
package com.pelsaro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.pelsaro.realnameauth.R;

import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;

public class RealSucceedWidget extends BaseWidget {

    public TextView titleText;
    public ImageView backButton;

    public RealSucceedWidget(Context context) {
        super(context);
    }

    public RealSucceedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealSucceedWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Both ids share one listener and each click ends in finish, so back and confirm act the
        // same.
        setViewOnClick(R.id.iv_top_left, clickListener);
        setViewOnClick(R.id.tv_succeed, clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if(v.getId() == R.id.iv_top_left){
                finish();
            }else if(v.getId() == R.id.tv_succeed){
                finish();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_real_succeed);
        titleText = (TextView) findViewById(R.id.txt_top_center);
        backButton = (ImageView) findViewById(R.id.iv_top_left);
        backButton.setImageResource(R.mipmap.icon_back_black);
        // The title is taken once here at creation and shown as given.
        String topTitle = getParamStr();
        titleText.setText(topTitle);
    }

}
