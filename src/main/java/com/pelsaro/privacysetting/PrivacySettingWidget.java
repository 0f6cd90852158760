/*
 * Privacy-settings screen whose seven switches mirror flags on the presenter's current user and
 * send changes to a PrivacySettingPresenter. onCreateContent finds the switches, addViewAction
 * wires them all to one checkedListener, and onAfterCreate loads their starting states without
 * firing that listener. checkedListener dispatches by view id to the matching presenter setter.
 * The two ranking switches are gated on VIP status: for a non-VIP user, the switch is turned back
 * off silently and the VIP product page opens. The presenter can call the revert methods to flip a
 * switch back, again without an event, and a logout entry clears the current user and opens login.
 */
package com.pelsaro.privacysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.pelsaro.mysetting.R;
import com.kyleduo.switchbutton.SwitchButton;

import app.api.AppApi;
import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;

import privacy.PrivacySettingPresenter;
import privacy.PrivacySettingView;

/**
 * Function: 隐私设置
 */
public class PrivacySettingWidget extends BaseWidget implements PrivacySettingView {
    public SwitchButton hideCharmSwitch;
    public SwitchButton anonymousRankingSwitch;
    public SwitchButton hideRankingSwitch;
    public SwitchButton hideGuardSwitch;
    public SwitchButton hideGiftSwitch;
    public SwitchButton cupidSwitch;
    public SwitchButton cupidPullSwitch;
    public PrivacySettingPresenter presenter;


    public PrivacySettingWidget(Context context) {
        super(context);
    }

    public PrivacySettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacySettingWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only reacts to the log-out view; the current user is cleared before the login page opens.
     */
    public SafeClickListener logoutListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_Log_out) {
                AppApi.getUserApi().setCurrentUser(null);
                presenter.getRouter().openLogin();
            }
        }
    };

    @Override
    public void addViewAction() {
        // The switches are dereferenced here, so onCreateContent must already have assigned them.
        setViewOnClick(R.id.tv_Log_out, logoutListener);
        hideCharmSwitch.setOnCheckedChangeListener(checkedListener);
        hideGiftSwitch.setOnCheckedChangeListener(checkedListener);
        hideGuardSwitch.setOnCheckedChangeListener(checkedListener);
        cupidSwitch.setOnCheckedChangeListener(checkedListener);
        cupidPullSwitch.setOnCheckedChangeListener(checkedListener);
        hideRankingSwitch.setOnCheckedChangeListener(checkedListener);
        anonymousRankingSwitch.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Fires only for user or evented changes, because every programmatic update in this class uses
     * setCheckedImmediatelyNoEvent.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.sb_hide_charm) {
                presenter.setHideCharm(isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_gift) {
                presenter.setHideGift(isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_my_guard) {
                presenter.setHideGuard(isChecked);
            } else if (buttonView.getId() == R.id.sb_cupid) {
                presenter.setShowCupid(isChecked);
            } else if (buttonView.getId() == R.id.sb_cupid_pull) {
                presenter.setShowCupidPull(isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_ranking) {
                // VIP status is read from the presenter's user at each toggle.
                if (presenter.getUser().isVip()) {
                    presenter.setHideRanking(isChecked);
                } else {
                    // Resets the switch without an event, so this listener does not run again for
                    // the reset.
                    hideRankingSwitch.setCheckedImmediatelyNoEvent(false);
                    presenter.getRouter().openUrl("url://m/products/vip");
                }
            } else if (buttonView.getId() == R.id.sb_hide_anonymous_ranking) {
                if (presenter.getUser().isVip()) {
                    presenter.setAnonymousRanking(isChecked);
                } else {
                    anonymousRankingSwitch.setCheckedImmediatelyNoEvent(false);
                    presenter.getRouter().openUrl("url://m/products/vip");
                }

            }

        }
    };


    /**
     * Lazily creates the presenter once; onAfterCreate and the listeners rely on it being
     * non-null.
     */
    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            this.presenter = new PrivacySettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onPrivacySaved(boolean isSelected) {

    }

    @Override
    public void onPrivacyUpdated(boolean isSelected) {

    }

    @Override
    public void onSettingSaved(boolean isSelected) {

    }


    /**
     * 隐藏魅力值
     */
    @Override
    public void revertHideCharm(boolean isSelected) {
        // Sets the switch to the opposite of the passed value without an event; for example,
        // revertHideCharm(true) leaves the switch off and calls no presenter setter.
        hideCharmSwitch.setCheckedImmediatelyNoEvent(!isSelected);
    }

    /**
     * 隐藏守护
     */
    @Override
    public void revertHideGuard(boolean isSelected) {
        hideGuardSwitch.setCheckedImmediatelyNoEvent(!isSelected);
    }

    /**
     * 邱比特开关
     */
    @Override
    public void revertCupid(boolean isSelected) {
        cupidSwitch.setCheckedImmediatelyNoEvent(!isSelected);

    }

    /**
     * 牵引开关
     */
    @Override
    public void revertCupidPull(boolean isSelected) {
        cupidPullSwitch.setCheckedImmediatelyNoEvent(!isSelected);

    }

    /**
     * 匿名榜单
     */
    @Override
    public void revertAnonymousRanking(boolean isSelected) {
        anonymousRankingSwitch.setCheckedImmediatelyNoEvent(!isSelected);
    }

    /**
     * 隐藏榜单
     */
    @Override
    public void revertHideRanking(boolean isSelected) {
        hideRankingSwitch.setCheckedImmediatelyNoEvent(!isSelected);
    }

    /**
     * 隐藏礼物
     */
    @Override
    public void revertHideGift(boolean isSelected) {
        hideGiftSwitch.setCheckedImmediatelyNoEvent(!isSelected);
    }


    @Override
    public void onSettingUpdated(boolean isSelected) {

    }

    @Override
    public void onSwitchSaved(boolean isSelected) {

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The switches are set without events so loading the stored values does not send them back
        // to the presenter.
        hideCharmSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isHiddenFraction());
        hideGiftSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isHiddenGift());
        hideGuardSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isHiddenMyGuard());
        cupidSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isShowCupidEve());
        cupidPullSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isShowCupidPull());
        anonymousRankingSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isAnonymousRanking());
        hideRankingSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isHideRanking());
        // A sex value of exactly 1 hides both cupid rows, and any other value shows them; the
        // switch states above are still loaded in both cases.
        if (presenter.getUser().getSex() == 1) {
            setVisibility(R.id.rl_cupid, View.GONE);
            setVisibility(R.id.tv_cupid_close, View.GONE);
        } else {
            setVisibility(R.id.rl_cupid, View.VISIBLE);
            setVisibility(R.id.tv_cupid_close, View.VISIBLE);
        }
    }


    @Override
    public void onCreateContent() {
        // The layout must be loaded before the lookups; every switch found here is used by
        // addViewAction and onAfterCreate.
        loadLayout(R.layout.widget_privacy_setting);
        hideCharmSwitch = (SwitchButton) findViewById(R.id.sb_hide_charm);
        hideGiftSwitch = (SwitchButton) findViewById(R.id.sb_hide_gift);
        hideGuardSwitch = (SwitchButton) findViewById(R.id.sb_hide_my_guard);
        cupidSwitch = (SwitchButton) findViewById(R.id.sb_cupid);
        cupidPullSwitch = (SwitchButton) findViewById(R.id.sb_cupid_pull);
        anonymousRankingSwitch = (SwitchButton) findViewById(R.id.sb_hide_anonymous_ranking);
        hideRankingSwitch = (SwitchButton) findViewById(R.id.sb_hide_ranking);
    }

}
