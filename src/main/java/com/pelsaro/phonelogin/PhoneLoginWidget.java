/*
 * Phone-number and SMS-code login form that talks to a LoginPresenter and reacts to its callbacks.
 * Edits in either field run textWatcher, which only changes the buttons' selected look and may
 * re-enable the send button. Clicks go through clickListener, which validates input before asking
 * the presenter for a code or a login. Sending a code starts a 60-second countdown that keeps the
 * send button disabled; countDownTimer is the shared flag for "countdown running" and is cleared
 * on finish, on failure and on destroy. onLoginSuccess routes either to the profile-completion
 * page or to the main activity, then closes this screen.
 */
package com.pelsaro.phonelogin;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.Util;
import com.pelsaro.login.R;
import com.bravatro.pelsaro.view.LeftRightMoveImageView;

import app.api.AppApi;
import app.event.MessageManager;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

import callback.WeexCallback;

import login.LoginPresenter;
import login.LoginView;

import app.json.WeexResult;

/**
 * Function: 登录控件
 */
public class PhoneLoginWidget extends BaseWidget implements LoginView {
    public TextView loginButton; // 登录按钮
    public TextView sendCodeButton; // 发送验证码按钮
    public EditText phoneEdit; // 手机号编辑框
    public EditText codeEdit; // 验证码编辑框
    /**
     * Created lazily in getPresenter together with the presenter and used by onAfterCreate to load
     * the background, so getPresenter must have run before onAfterCreate.
     */
    public ImageLoadPresenter imageLoader;
    public LeftRightMoveImageView bgImage;
    /**
     * Non-null only while a send-code countdown is running; afterTextChanged reads this to decide
     * whether it may re-enable the send button, so every path that ends a countdown sets it back
     * to null.
     */
    public CountDownTimer countDownTimer;
    public LoginPresenter presenter;
    /**
     * Shared by the send-code and login buttons and also handles the top-left view; each branch
     * checks its inputs in order and shows a toast and returns on the first failure.
     */
    public SafeClickListener clickListener = new SafeClickListener(false) {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.tv_phone_login) {
                String phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_number_not_null);
                    return;
                }
                // Only an exact length of 11 after trimming passes; trim removes only the ends, so
                // "138 0000 0000" stays 13 characters and is rejected.
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_length_error);
                    return;
                }
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.verification_code_not_null);
                    return;
                }
                // The code is only checked for being non-empty here; no length or format check is
                // made before the login call.
                presenter.login(phone, code, "");
            } else if (v.getId() == R.id.tv_send_verifycode) {
                String phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_number_not_null);
                    return;
                }
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_length_error);
                    return;
                }
                // Keeps a second tap from restarting the countdown and sending another request
                // while a countdown has the button disabled.
                if (!sendCodeButton.isEnabled()) {
                    return;
                }
                // The countdown starts before the request so the button is disabled at once; if
                // the request fails, onTokenFailed cancels it and re-enables the button.
                startCountDown();
                presenter.requestSmsCode(phone);
                codeEdit.requestFocus();
            }
        }
    };


    public PhoneLoginWidget(Context context) {
        super(context);
    }

    public PhoneLoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneLoginWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void addViewAction() {
        super.addViewAction();
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        sendCodeButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
    }

    @Override
    public void onTokenReceived() {
        showToast(R.string.send_verification_code_success);
    }

    /**
     * Undoes startCountDown: relabels and re-enables the send button, then cancels the timer and
     * nulls it so afterTextChanged may enable the button again.
     */
    @Override
    public void onTokenFailed() {
        sendCodeButton.setText(R.string.fetch_again);
        sendCodeButton.setEnabled(true);
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Logs the callback URI, then treats the presenter's current user as a completed login and
     * runs the success path.
     */
    WeexCallback weexCallback = new WeexCallback() {
        @Override
        public void weexCallback(String callback, WeexResult weexResult) {
            MLog.i("rowan", "uri:" + callback);
            User user = presenter.getCurrentUser();
            onLoginSuccess(user);
        }
    };

    /**
     * Lazily creates the presenter and the image loader on the first call; later calls return the
     * same presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            this.presenter = new LoginPresenter(this);
        }
        if (imageLoader == null) {
            this.imageLoader = new ImageLoadPresenter(-1);
        }
        return presenter;
    }

    @Override
    public void onLoginSuccess(User user) {
        // 登录成功
        MessageManager.getInstance().stopConnection();
        // An exact match on this redirect URL sends the user to the profile-completion page; any
        // other value, including null, goes to the main activity.
        if (TextUtils.equals("app://users/complete_profile", user.getRedirect_url())) {
            presenter.getRouter().openPerfectInformation();
        } else {
            // The main activity is opened with the standard flags for starting it in a new,
            // cleared task.
            AppApi.getAppServiceImpl().openPageWithFlags(
                    presenter.getMainActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Closes this screen in both branches, after the next page has been opened.
        finish();
    }


    /**
     * Runs after edits to either field and never disables a button; it only sets the selected look
     * and may re-enable the send button.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = phoneEdit.getText().toString().trim();
            // If the phone is empty or not exactly 11 characters, both buttons lose their selected
            // look; for example, 10 digits unselect the login button even when a code is typed.
            if (TextUtils.isEmpty(phone) || (!TextUtils.isEmpty(phone) && phone.length() != 11)) {
                sendCodeButton.setSelected(false);
                loginButton.setSelected(false);
            } else {
                // A valid phone re-enables the send button only when no countdown is running.
                if (countDownTimer == null) {
                    sendCodeButton.setEnabled(true);
                }
                sendCodeButton.setSelected(true);
                String code = codeEdit.getText().toString().trim();
                // With a valid phone, the login button looks selected only when the trimmed code
                // is non-empty.
                if (!TextUtils.isEmpty(code)) {
                    loginButton.setSelected(true);
                } else {
                    loginButton.setSelected(false);
                }
            }
        }
    };

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Needs imageLoader from getPresenter and bgImage from onCreateContent.
        imageLoader.loadResource(R.mipmap.bg_login, bgImage);
        setText(R.id.tv_app_name, Util.getAppName(getContext()));
    }


    @Override
    public void onCreateContent() {
        // Must run before addViewAction, the listeners and onAfterCreate, since all of them
        // dereference the view fields found here.
        loadLayout(R.layout.widget_phone_login);
        getParamStr();
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_verifiycode);
        sendCodeButton = (TextView) findViewById(R.id.tv_send_verifycode);
        loginButton = (TextView) findViewById(R.id.tv_phone_login);
        bgImage = (LeftRightMoveImageView) findViewById(R.id.iv_login_bg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would touch the send button
        // after the widget is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        // 60,000 ms in total with a 1,000 ms tick, so the label updates about once per second.
        long second = 1000 * 60;
        sendCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(second, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clearing the field lets afterTextChanged re-enable the send button on later
                // edits; the button is also re-enabled right here.
                countDownTimer = null;
                sendCodeButton.setText(R.string.fetch_again);
                sendCodeButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    public void setCountDownText(long time) {
        // Integer division drops the remainder, so 59,987 ms left shows "59s".
        sendCodeButton.setText(time / 1000 + "s");
    }

}
