/*
 * Shows one of two agreement texts read from bundled asset files. The screen parameter "1" picks
 * the user agreement; any other value picks the privacy text. Empty content is replaced by a
 * placeholder before it is rendered as HTML into a single text view.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.util.Util;
import com.bravatro.assemble.R;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import app.view2.BaseView;

/**
 * @类描述:用户协议
 */
public class UserPolicyActivity extends BaseActivity implements BaseView {

    public TextView contentText;

    /**
     * No presenter backs this screen; its content comes only from local assets.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so they are already in place while the base
        // class runs its creation steps.
        isLazyRuntimeData = false;
        setNeedStatistical(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_policy);
        super.onCreateContent(savedInstanceState);
        contentText = findViewById(R.id.tv_content);
        String str = "";
        // TextUtils.equals treats null safely, so a missing parameter gives false and the privacy
        // text is shown.
        if (TextUtils.equals(getParamStr(), "1")) {
            setTitle("用户协议");
            str = Util.getFromAssets(UserPolicyActivity.this, "agreement.txt");
        } else {
            setTitle("隐私协议");
            str = Util.getFromAssets(UserPolicyActivity.this, "privacy.txt");
        }
        // Util.getFromAssets may return null or "". Either case shows the placeholder instead of a
        // blank page.
        if (TextUtils.isEmpty(str)) {
            str = "未配置";
        }
        contentText.setText(Html.fromHtml(String.format(str)));
    }

    @Override
    public void addViewAction() {
        setLeftPic(R.mipmap.icon_title_back, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }
}
