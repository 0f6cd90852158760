/*
 * Shows a notification settings screen with four switches and a help row, and sends each switch
 * change to the server through SettingPresenter. onCreateContent loads the layout and finds the
 * switches. onAfterCreate sets them from the current user's profile without firing listeners.
 * addViewAction wires the shared listeners. A change calls presenter.toggleSetting with that
 * switch's key, and onToggleFailed later sets the matching switch from the result; both listeners
 * use the presenter field directly, so getPresenter must already have created it.
 */
package com.pelsaro.notificationsetting;

import app.toggle.SettingPresenter;
import app.toggle.SettingView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.pelsaro.mysetting.R;
import com.kyleduo.switchbutton.SwitchButton;

import util.RomUtil;

/**
 * 通知设置
 */
public class NotificationSettingWidget  extends BaseWidget implements SettingView {

    /**
     * Created lazily in getPresenter; both listeners and onAfterCreate dereference it with no null
     * check.
     */
    public SettingPresenter presenter;
    /**
     * The switch fields are assigned in onCreateContent, so every method that touches them depends
     * on that call having run first.
     */
    public SwitchButton receiveSwitch;
    public SwitchButton shakeSwitch;
    public SwitchButton voiceSwitch;
    public SwitchButton recommendSwitch;


    public NotificationSettingWidget(Context context) {
        super(context);
    }

    public NotificationSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        // All four rows share helpClickListener, but only the help row does anything; taps on the
        // other three rows fall through the id check.
        setViewOnClick(R.id.rl_receive_notification, helpClickListener);
        setViewOnClick(R.id.rl_shake_notification, helpClickListener);
        setViewOnClick(R.id.rl_voice_notification, helpClickListener);
        setViewOnClick(R.id.rl_help_notification, helpClickListener);
        // One listener serves every switch and tells them apart by view id.
        receiveSwitch.setOnCheckedChangeListener(checkedListener);
        shakeSwitch.setOnCheckedChangeListener(checkedListener);
        voiceSwitch.setOnCheckedChangeListener(checkedListener);
        recommendSwitch.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Lazy creation keeps a single presenter per widget, and every later call returns that
        // same instance.
        if (presenter == null)
            presenter = new SettingPresenter(this);
        return presenter;
    }

    //  开关改变监听
    public CompoundButton.OnCheckedChangeListener checkedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each switch maps to one server setting key; the same keys must match in
                    // onToggleFailed for rollback.
                    if (buttonView.getId() == R.id.sb_receive_notification) {
                        presenter.toggleSetting("backend_notify_status", isChecked);
                    }else if (buttonView.getId() == R.id.sb_shake_notification) {
                        presenter.toggleSetting("notify_vibration_status", isChecked);
                    }else if (buttonView.getId() == R.id.sb_voice_notification) {
                        presenter.toggleSetting("notify_sound_status", isChecked);
                    }
                    else if (buttonView.getId() == R.id.sb_recommend) {
                        presenter.toggleSetting("recommend_status", isChecked);
                    }
                }
            };
    // 监听
    public SafeClickListener helpClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Only the help row opens the in-app help page, through the presenter's app
            // controller.
            if (view.getId() == R.id.rl_help_notification) {
                presenter.getAppController()
                        .openUrl("url://m/product_channels/use_skills", true);
            }
        }
    };


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A profile value of 1 checks its switch and any other value unchecks it. The NoEvent
        // setter keeps checkedListener from firing, so loading the screen does not send toggles
        // back to the server.
        User profile = presenter.getCurrentUser();
        if (profile.getBackend_notify_status() == 1) {
            receiveSwitch.setCheckedImmediatelyNoEvent(true);
        } else {
            receiveSwitch.setCheckedImmediatelyNoEvent(false);
        }
        if (profile.getNotify_vibration_status() == 1) {
            shakeSwitch.setCheckedImmediatelyNoEvent(true);
        } else {
            shakeSwitch.setCheckedImmediatelyNoEvent(false);
        }
        if (profile.getNotify_sound_status() == 1) {
            voiceSwitch.setCheckedImmediatelyNoEvent(true);
        } else {
            voiceSwitch.setCheckedImmediatelyNoEvent(false);
        }
        if(profile.getRecommend_status()== 1){
            recommendSwitch.setCheckedImmediatelyNoEvent(true);
        }else {
            recommendSwitch.setCheckedImmediatelyNoEvent(false);
        }

        // The tip text is the device ROM name from RomUtil followed by the localized notification
        // tip string.
        setText(R.id.tv_help_notification, RomUtil.getRomName()+ getString(R.string.notification_setting_tip));
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_notification_setting);
        // The casts assume these ids are SwitchButton views in widget_notification_setting.
        receiveSwitch = (SwitchButton) findViewById(R.id.sb_receive_notification);
        shakeSwitch = (SwitchButton) findViewById(R.id.sb_shake_notification);
        voiceSwitch = (SwitchButton) findViewById(R.id.sb_voice_notification);
        recommendSwitch = (SwitchButton) findViewById(R.id.sb_recommend);
    }



    @Override
    public void onToggleFailed(String key, boolean isSuccess) {
        if ("backend_notify_status".equals(key)) {
            receiveSwitch.setCheckedImmediatelyNoEvent(!isSuccess);
        } else if ("notify_vibration_status".equals(key)) {
            shakeSwitch.setCheckedImmediatelyNoEvent(!isSuccess);
        } else if ("notify_sound_status".equals(key)) {
            voiceSwitch.setCheckedImmediatelyNoEvent(!isSuccess);
        }
    }

    @Override
    public void onToggleSucceeded(String key, boolean success) {

    }
}
