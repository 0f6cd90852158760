/*
 * Collects a nickname, sex, age and optional invitation code and copies them onto the signed-in
 * User before submitting. getPresenter must run before onCreateContent, because onCreateContent
 * gives the presenter the runtime User, or finishes when there is none. onAfterCreate fills in the
 * nickname, selects male and writes a random default age onto the user. Taps switch the sex, open
 * the age wheel, ask the presenter for another nickname (which it returns through showNickname) or
 * submit. submitProfile checks the nickname, copies the fields onto the User and calls
 * presenter.submit; goToMain then clears the task and opens the main activity.
 */
package com.pelsaro.perfectinformation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.Util;
import com.bravatro.pelsaro.view.LeftRightMoveImageView;

import perfectinfo.BaseDialog;
import perfectinfo.RewardDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

import app.ui2.SafeClickListener;

/**
 * 完善信息
 */

public class PerfectInformationWidget extends BaseWidget implements RewardDialog {
    public EditText nicknameInput;
    public EditText invitationInput;
    public LeftRightMoveImageView bgImage;
    /**
     * Wheel position of the current age, -1 until set; the picker opens at this index, or at 0
     * while it is -1.
     */
    public int ageIndex = -1;

    /**
     * "1" for male and "0" for female; submitProfile parses it to an int, so only these two values
     * are ever stored.
     */
    public String sex = "1";//默认为男

    public BaseDialog presenter;
    public ImageLoadPresenter imageLoader;


    public PerfectInformationWidget(Context context) {
        super(context);
    }

    public PerfectInformationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectInformationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_change_another_one) {//换一个
                presenter.changeNickname();

            } else if (i == R.id.btn_finish) {//完成
                submitProfile();

            } else if (i == R.id.v_age_click) {
                showAgePicker();

            } else if (i == R.id.iv_nan) {//性别男
                // Tapping the sex that is already chosen returns at once, leaving the selection
                // states as they are.
                if (TextUtils.equals(sex, "1")) {//己经选过了
                    return;
                }
                setSelected(R.id.iv_nan, true);
                setSelected(R.id.iv_nv, false);
                sex = "1";
            } else if (i == R.id.iv_nv) {//性别女
                if (TextUtils.equals(sex, "0")) {//己经选过了
                    return;
                }
                setSelected(R.id.iv_nan, false);
                setSelected(R.id.iv_nv, true);
                sex = "0";

            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_change_another_one, clickListener);
        setViewOnClick(R.id.btn_finish, clickListener);
        setViewOnClick(R.id.v_age_click, clickListener);
        setViewOnClick(R.id.iv_nan, clickListener);
        setViewOnClick(R.id.iv_nv, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BaseDialog(this);
        }
        // Unlike the presenter, a new image loader is built on every call.
        imageLoader = new ImageLoadPresenter(-1);
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        imageLoader.loadResource(R.mipmap.bg_login, bgImage);

        nicknameInput.setText(presenter.getUser().getNickname());


        nicknameInput.requestFocus();
        // Puts the cursor after the last character of the prefilled nickname.
        nicknameInput.setSelection(nicknameInput.getText().toString().length());

        // The default selection matches the default sex of "1".
        setSelected(R.id.iv_nan, true);
        setSelected(R.id.iv_nv, false);


        int value;
        // The default range depends on user.isMan(), not on the sex field, which starts as male
        // either way.
        if (presenter.getUser().isMan()) {
            //男26-39
            value = Util.getRandomInt(26, 39);

        } else {
            //女21-31
            value = Util.getRandomInt(21, 31);
        }
        // An age of 30, for example, gives ageIndex 12, which becomes the wheel's starting
        // position.
        ageIndex = value - 18;
        MLog.i("teldar", value + "--------" + ageIndex);


        setText(R.id.tv_age, value + "岁");
        //默认一个值，防止未选择年龄
        presenter.getUser().setAge(value + "");
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_perfect_information);
        nicknameInput = findViewById(R.id.et_nickname);
        AnsenTextView finishButton = findViewById(R.id.btn_finish);

        invitationInput = findViewById(R.id.et_invitation_code);
        bgImage = findViewById(R.id.iv_perfect_bg);

        //背景最大宽度取屏幕真实高度(dp)的0.65倍
        int realWindowHeight = DisplayHelper.getWindowRealHeight(getContext());
        int dp = DisplayHelper.pxToDp(realWindowHeight);
        // For example, if pxToDp returns 800, the maximum width becomes (int)(800 * 0.65) = 520.
        bgImage.setMaxWidth((int) (dp * 0.65f));


        User user = BaseRuntimeData.getInstance().getUser();
        // With no User in runtime data the screen finishes and setUser is skipped.
        if (user == null) {
            finish();
            return;
        }
        presenter.setUser(user);

    }

    @Override
    public void showNickname(String nickname) {
        // An empty or null suggestion is ignored, so the field keeps its current text.
        if (!TextUtils.isEmpty(nickname)) {
            nicknameInput.setText(nickname);
            nicknameInput.setSelection(nicknameInput.getText().toString().length());
        }
    }


    public final void submitProfile() {
        // The nickname is trimmed before the check, so input made only of spaces counts as empty
        // and stops the submit with a toast.
        String nickname = nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast(R.string.nickname_not_null);
            return;
        }
        presenter.getUser().setNickname(nickname);
        // Sex is copied only at submit time; tapping the sex icons changes only the local field.
        presenter.getUser().setSex(Integer.parseInt(sex));
        // The invitation code is written only when it is non-blank after trimming, so a code
        // already on the user is not cleared.
        if (!TextUtils.isEmpty(invitationInput.getText().toString().trim())) {
            presenter.getUser().setInvitation_code(invitationInput.getText().toString().trim());
        }

        presenter.submit();
    }


    public void showAgePicker() {
        String[] ages = getResources().getStringArray(R.array.array_ages);

        List<String> mData = new ArrayList<>(Arrays.asList(ages));
        // An empty age array means no picker is shown.
        if (mData.isEmpty()) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(mActivity, mData);
        if (ageIndex != -1) {
            picker.setSelectedIndex(ageIndex);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setLineSpaceMultiplier(3);

        picker.setDividerColor(0xFFAEAEAE);
        picker.setCancelTextColor(0xFF999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(getResources().getColor(R.color.main_start_color));
        picker.setPressedTextColor(0xFF8C57FC);
        picker.setTextColor(0xFF333333);

        //显示分割线
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xFF999999);
        WheelView.DividerConfig config = new WheelView.DividerConfig()
                .setThick(1)
                .setColor(0xFF999999)
                .setRatio(0f);
        picker.setDividerConfig(config);

        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                setText(R.id.tv_age, item + "岁");
                presenter.getUser().setAge(item);
                presenter.getUser().setAge_text(item + "岁");
                ageIndex = index;
            }
        });
        picker.show();

        // Runs after show(); if bolding the submit button throws, the error is only logged and the
        // picker stays open.
        try {//设置确定按钮字体加粗
            TextView submitButton = picker.getSubmitButton();
            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            submitButton.setTypeface(boldTypeface);

        } catch (Exception e) {
            MLog.e("e", "" + e);
        }

    }


    @Override
    public void goToMain() {
        // Same exit as the avatar screen: the main activity opens in a cleared task and this
        // activity finishes.
        mActivity.goTo(presenter.getMainActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.finish();
    }
}
