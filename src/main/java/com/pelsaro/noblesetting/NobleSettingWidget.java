/*
 * Shows six privacy switches, each tied to one 0/1 field of the current user and one key string
 * sent through presenter.checkUser. onCreateContent finds the switches and sets them from the user
 * without firing events. addViewAction then attaches one shared listener, and needs those fields
 * already assigned. When onCheckResult reports a failure, every switch is reset from the current
 * user. onAfterCreate shows or hides two rows based on hasLiveMenu and the user's sex.
 */
package com.pelsaro.noblesetting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.pelsaro.mysetting.R;
import com.kyleduo.switchbutton.SwitchButton;

import app.presenter2.BasePresenter;

import user.check.UserCheckPresenter;
import user.check.UserCheckView;

public class NobleSettingWidget extends BaseWidget implements UserCheckView {

    public UserCheckPresenter presenter;

    /**
     * Each switch is checked exactly when its matching user field equals 1.
     */
    public SwitchButton distanceSwitch;
    public SwitchButton accessRecordSwitch;
    public SwitchButton cupidSwitch;
    public SwitchButton guardianSwitch;
    public SwitchButton livingEnterSwitch;//贵族隐身
    public SwitchButton throwBallSwitch;//扔球接受

    public NobleSettingWidget(Context context) {
        super(context);
    }

    public NobleSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NobleSettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        // All six share checkedListener, which tells them apart by view id.
        distanceSwitch.setOnCheckedChangeListener(checkedListener);

        accessRecordSwitch.setOnCheckedChangeListener(checkedListener);

        cupidSwitch.setOnCheckedChangeListener(checkedListener);

        guardianSwitch.setOnCheckedChangeListener(checkedListener);

        livingEnterSwitch.setOnCheckedChangeListener(checkedListener);

        throwBallSwitch.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Each id maps to one key, named like the user field it restores from; for example, turning
     * sb_hide_cupid on sends checkUser("close_chat_matching", true). Other ids are ignored.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.getId() == R.id.sb_hide_distance) {
                        presenter.checkUser("hidden_location", isChecked);
                    } else if (buttonView.getId() == R.id.sb_hide_access_record) {
                        presenter.checkUser("hidden_visit", isChecked);
                    } else if (buttonView.getId() == R.id.sb_hide_cupid) {
                        presenter.checkUser("close_chat_matching", isChecked);
                    } else if (buttonView.getId() == R.id.sb_hide_guardian) {
                        presenter.checkUser("hidden_guard", isChecked);
                    } else if (buttonView.getId() == R.id.sb_hide_living_enter) {
                        presenter.checkUser("hidden_enter", isChecked);
                    } else if (buttonView.getId() == R.id.sb_hide_throw_ball) {
                        presenter.checkUser("close_receive_ball", isChecked);
                    }
                }
            };

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserCheckPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_noble_setting);
        distanceSwitch = (SwitchButton) findViewById(R.id.sb_hide_distance);
        accessRecordSwitch = (SwitchButton) findViewById(R.id.sb_hide_access_record);
        cupidSwitch = (SwitchButton) findViewById(R.id.sb_hide_cupid);
        guardianSwitch = (SwitchButton) findViewById(R.id.sb_hide_guardian);
        livingEnterSwitch = (SwitchButton) findViewById(R.id.sb_hide_living_enter);
        throwBallSwitch = (SwitchButton) findViewById(R.id.sb_hide_throw_ball);

        // Any field value other than 1 leaves its switch unchecked.
        User user = presenter.getCurrentUser();
        // The NoEvent setters restore state without firing checkedListener, which keeps
        // checkUser from being sent for values that were only loaded.
        distanceSwitch.setCheckedImmediatelyNoEvent(user.getHidden_location() == 1);
        accessRecordSwitch.setCheckedImmediatelyNoEvent(user.getHidden_visit() == 1);
        cupidSwitch.setCheckedImmediatelyNoEvent(user.getClose_chat_matching() == 1);
        guardianSwitch.setCheckedImmediatelyNoEvent(user.getHidden_guard() == 1);
        livingEnterSwitch.setCheckedImmediatelyNoEvent(user.getHidden_enter() == 1);
        throwBallSwitch.setCheckedImmediatelyNoEvent(user.getClose_receive_ball() == 1);
    }


    @Override
    public void onCheckResult(String key, boolean check, boolean isSuccess) {
        // On success nothing changes, since the toggled switch already shows the new state.
        if (isSuccess) {
            return;
        }

        // All six switches are rebuilt, not just the one for key, so the toggled switch returns to
        // whatever the current user holds; if hidden_location is 0, distanceSwitch goes back to
        // unchecked. The NoEvent setters keep this revert from sending another checkUser.
        User user = presenter.getCurrentUser();
        distanceSwitch.setCheckedImmediatelyNoEvent(user.getHidden_location() == 1);
        accessRecordSwitch.setCheckedImmediatelyNoEvent(user.getHidden_visit() == 1);
        cupidSwitch.setCheckedImmediatelyNoEvent(user.getClose_chat_matching() == 1);
        guardianSwitch.setCheckedImmediatelyNoEvent(user.getHidden_guard() == 1);
        livingEnterSwitch.setCheckedImmediatelyNoEvent(user.getHidden_enter() == 1);
        throwBallSwitch.setCheckedImmediatelyNoEvent(user.getClose_receive_ball() == 1);

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Only the row's visibility changes; livingEnterSwitch keeps its listener even while the
        // row is gone.
        if (presenter.hasLiveMenu()) {
            setVisibility(R.id.rl_hide_living_enter, VISIBLE);
        } else {
            setVisibility(R.id.rl_hide_living_enter, GONE);
        }

        // The throw-ball row shows only when sex is 1; any other value hides it.
        if (presenter.getCurrentUser().getSex() == 1) {
            setVisibility(R.id.rl_throw_ball, VISIBLE);
        } else {
            setVisibility(R.id.rl_throw_ball, GONE);
        }
    }
}
