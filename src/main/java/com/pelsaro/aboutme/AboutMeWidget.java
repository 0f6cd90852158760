/*
 * Builds a screen that shows the app version, service hours and service phone, and the user's
 * account status. It routes taps to agreement, privacy and cancellation pages, a network switch or
 * the phone dialer. getPresenter lazily creates the presenter, and onAfterCreate uses it to
 * request version and channel data. The presenter answers through showVersion and showChannels.
 * onAfterCreate uses presenter without a null check, so getPresenter must have run before it.
 */
package com.pelsaro.aboutme;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.util.Util;
import com.pelsaro.mysetting.R;

import about.AboutMePresenter;
import about.AboutMeView;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

public class AboutMeWidget extends BaseWidget implements AboutMeView {
    public AboutMePresenter presenter;
    public AnsenTextView writeOffText;

    public AboutMeWidget(Context context) {
        super(context);
    }

    public AboutMeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutMeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_about_me);
        writeOffText = findViewById(R.id.tv_write_off);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once on first request and reused on later calls.
        if (null == presenter)
            presenter = new AboutMePresenter(this);
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The installed version name gets a "V" prefix, so 2.3.1 shows as "V2.3.1".
        setText(R.id.tv_current_version, "V" + Util.getVersionName(getContext()));
        presenter.loadVersion();
        presenter.loadChannels();
        if (null != writeOffText) {
            // The label is selected only when the user's status equals 5, and a non-empty status
            // text replaces the layout's default label.
            writeOffText.setSelected(presenter.getUser().getStatus() == 5);
            if (!TextUtils.isEmpty(presenter.getUser().getStatus_text())) {
                writeOffText.setText(presenter.getUser().getStatus_text());
            }
        }
    }


    @Override
    public void addViewAction() {
        // Each row and its inner text view share one listener, so either target handles the tap.
        setViewOnClick(R.id.rl_version, clickListener);
        setViewOnClick(R.id.rl_user_agreement, clickListener);
        setViewOnClick(R.id.rl_privacy_policy, clickListener);
        setViewOnClick(R.id.tv_write_off, clickListener);
        setViewOnClick(R.id.rl_write_off, clickListener);
        setViewOnClick(R.id.rl_service_tel, clickListener);
        setViewOnClick(R.id.tv_user_agreement, clickListener);
        setViewOnClick(R.id.tv_privacy_policy, clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Row and text variants of the agreement and privacy entries open the same URL, and
            // the true flag is passed to openUrl unchanged.
            if (v.getId() == R.id.rl_user_agreement) {
                presenter.getAppController().openUrl(
                        "url://m/agreements", true);
            } else if (v.getId() == R.id.tv_user_agreement) {
                presenter.getAppController().openUrl(
                        "url://m/agreements", true);
            } else if (v.getId() == R.id.tv_privacy_policy) {
                presenter.getAppController().openUrl(
                        "url://m/agreements/privacy", true);
            } else if (v.getId() == R.id.rl_privacy_policy) {
                presenter.getAppController().openUrl(
                        "url://m/agreements/privacy", true);
            } else if (v.getId() == R.id.rl_version) {
                // Tapping the version row only enables networking on the request manager; it opens
                // no page.
                presenter.getRequestManager().setNetworkEnabled(true);
            } else if (v.getId() == R.id.tv_write_off || v.getId() == R.id.rl_write_off) {
                presenter.getAppController().openUrl(
                        "url://m/users/cancellation", true);
            } else if (v.getId() == R.id.rl_service_tel) {
                // The number comes from the label that showChannels filled, so an empty label, as
                // before channels load, dials nothing.
                String tel = ((TextView) findViewById(R.id.tv_service_tel)).getText().toString();
                if (!TextUtils.isEmpty(tel)) {
                    presenter.getCache().dialPhone(tel);
                }

            }
        }
    };

    @Override
    public void showVersion(UpdateP updateInfoP) {
        // A non-empty file_url is taken as an available update: the version name and red dot are
        // shown, otherwise both are hidden.
        if (!TextUtils.isEmpty(updateInfoP.file_url)) {
            setVisibility(R.id.tv_version, View.VISIBLE);
            setVisibility(R.id.iv_new_version_red, View.VISIBLE);
            setText(R.id.tv_version, updateInfoP.version_name);
        } else {
            setVisibility(R.id.tv_version, View.GONE);
            setVisibility(R.id.iv_new_version_red, View.GONE);
        }
    }

    @Override
    public void showChannels(ProductChannels p) {
        // These labels are read back later when the phone row is tapped.
        setText(R.id.tv_work_time, p.getService_time());
        setText(R.id.tv_service_tel, p.getService_mobile());
    }
}
