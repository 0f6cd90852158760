/*
 * Runs a form that binds a phone number: it checks an 11-character phone number and a verification
 * code, then asks the presenter to send a code or to bind. It also runs a 60-second countdown
 * before a new code can be requested. A single text watcher turns the selected state of the send
 * and bind buttons on or off. The countDownTimer field is shared by the click handler, the timer
 * callbacks, onSendCodeFailed and the watcher. It is non-null only while a countdown runs. The
 * handlers use views assigned in onCreateContent, so that method has to run first.
 */
package com.pelsaro.bindphonenumber;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bindphone.ClosePopupDialog;
import bindphone.RewardDialog;

import com.app.activity.BaseWidget;
import com.app.model.protocol.AccosstingP;
import com.pelsaro.bindingphonenumber.R;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

/**
 * description ：绑定手机号
 */

public class BindingPhoneNumberWidget extends BaseWidget implements RewardDialog {

    public EditText phoneEdit;
    public EditText verifyCodeEdit;
    public TextView sendCodeButton;
    public TextView loginButton;

    /**
     * Created lazily in getPresenter. The click listener and onBindResult use the field directly,
     * so they depend on getPresenter having already been called.
     */
    public ClosePopupDialog presenter;
    /**
     * Set by startCountDown and set back to null by onFinish and onSendCodeFailed.
     * afterTextChanged checks it so it does not re-enable the send button during a countdown.
     */
    public CountDownTimer countDownTimer;

    public BindingPhoneNumberWidget(Context context) {
        super(context);
    }

    public BindingPhoneNumberWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindingPhoneNumberWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {

        loadLayout(R.layout.widget_binding_phone_number);

        phoneEdit = (EditText) findViewById(R.id.et_phone);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verifiycode);
        sendCodeButton = (TextView) findViewById(R.id.tv_send_verifycode);
        loginButton = (TextView) findViewById(R.id.tv_phone_login);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Both fields share one watcher, and the watcher rereads both fields, so typing in either
        // one re-evaluates both buttons.
        phoneEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        sendCodeButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new ClosePopupDialog(this);
        }
        return presenter;
    }

    @Override
    public void onSendCodeSuccess() {
        showToast(R.string.send_verification_code_success);
    }

    @Override
    public void onBindResult(AccosstingP p) {

        // A null result does nothing: no toast is shown and the widget stays open.
        if (p != null) {

            // Any non-null result shows its reason text and closes the widget, without checking an
            // error code.
            presenter.getAppController().showToast(p.getError_reason());

            finish();
        }
    }

    @Override
    public void onSendCodeFailed() {

        // Undoes startCountDown so the user can ask for a new code at once. Cancelling the timer
        // stops onTick from overwriting this text, and setting the field to null lets
        // afterTextChanged enable the button again.
        sendCodeButton.setText(R.string.fetch_again);
        sendCodeButton.setEnabled(true);

        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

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

                // Only the ends are trimmed, so inner spaces count toward the length: "138 0013
                // 800" has 12 characters and is rejected.
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_length_error);
                    return;
                }

                String code = verifyCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.verification_code_not_null);
                    return;
                }

                // The code is only checked for being non-empty; its length is not checked here.
                presenter.bindPhone(phone, code);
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

                // The button is disabled only while a countdown runs, so a repeat tap sends
                // nothing.
                if (!sendCodeButton.isEnabled()) {
                    return;
                }
                sendCodeButton.setBackground(getResources().getDrawable(R.drawable.shape_select_code_bg));


                // The countdown starts before the request so the button is disabled immediately;
                // onSendCodeFailed reverses this if sending fails.
                startCountDown();

                presenter.sendVerifyCode(phone);

                verifyCodeEdit.requestFocus();

            }
        }
    };

    public final void startCountDown() {

        sendCodeButton.setEnabled(false);

        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the button is re-enabled, so the watcher also treats the
                // countdown as over.
                countDownTimer = null;
                sendCodeButton.setText(R.string.fetch_again);
                sendCodeButton.setEnabled(true);
            }
        }.start();

    }

    public void setCountDownText(long currentCount) {
        // Integer division drops the remainder, so 59,800 ms left shows as "59s".
        sendCodeButton.setText((currentCount) / 1000 + "s");

    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The Editable argument is ignored; both fields are reread, so the result is the same
            // whichever field changed.
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                // An invalid phone only deselects the buttons and leaves their enabled state
                // alone; the click handler still rejects that input.
                sendCodeButton.setSelected(false);
                loginButton.setSelected(false);

            } else {
                // The send button is only enabled again here when no countdown is running.
                if (null == countDownTimer) {
                    sendCodeButton.setEnabled(true);
                }
                sendCodeButton.setSelected(true);

                String code = verifyCodeEdit.getText().toString().trim();
                // The bind button is highlighted only when the phone is valid and the code is
                // non-empty, the same checks the click handler makes.
                if (!TextUtils.isEmpty(code)) {
                    loginButton.setSelected(true);

                } else {
                    loginButton.setSelected(false);
                }
            }
        }
    };


}
