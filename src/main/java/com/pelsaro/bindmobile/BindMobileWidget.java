/*
 * Binds a phone number to the account. Requesting a code disables the send button, runs a
 * 60-second countdown on it and asks the presenter to send the code. Submitting passes the code
 * and the phone number to the presenter, and a successful bind finishes the screen. The
 * countDownTimer field also serves as a flag that a countdown is running. textWatcher reads it so
 * typing cannot re-enable the button early, and it is cleared on finish, on a failed send and on
 * destroy.
 */
package com.pelsaro.bindmobile;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bindphone.BindMobileView;
import bindphone.ClosePopupDialog;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.pelsaro.mysetting.R;

import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;

/**
 * 绑定手机界面
 */
public class BindMobileWidget extends BaseWidget implements BindMobileView {
	
	/**
	 * Created lazily in getPresenter. The click handler calls its sendVerifyCode and bindMobile.
	 */
	public ClosePopupDialog presenter;
	public EditText codeEdit;
	public EditText phoneEdit;
	public TextView sendCodeButton;
	/**
	 * Non-null only while a countdown is running.
	 */
	public CountDownTimer countDownTimer;//倒计时

    public SafeClickListener clickListener = new SafeClickListener(){
		@Override
		public void onSafeClick(View v) {
	  		int id = v.getId();
			if (id == R.id.view_top_left) {
				finish();
			}else if(id==R.id.tv_phone_login){
				//手机号码不能为空
				String phone = phoneEdit.getText().toString().trim();
				if(TextUtils.isEmpty(phone)){
					showToast(R.string.phone_number_not_null);
					return;
				}
				//手机号码长度不对
				if(phone.length()!=11){
					showToast(R.string.phone_number_length_error);
					return;
				}
				//验证码不能为空
				String code = codeEdit.getText().toString().trim();
				if(TextUtils.isEmpty(code)){
					showToast(R.string.verification_code_not_null);
					return;
				}
				// Arguments go in the order code, then phone.
				presenter.bindMobile(code, phone);
			}else if(id==R.id.tv_send_verifycode){
				//手机号码不能为空
				String phone = phoneEdit.getText().toString().trim();
				if(TextUtils.isEmpty(phone)){
					showToast(R.string.phone_number_not_null);
					return;
				}
				//手机号码长度不对
				if(phone.length()!=11){
					showToast(R.string.phone_number_length_error);
					return;
				}
                // The countdown starts before the request is made, so the button is disabled at
                // once. A failed send cancels it in onSendVerifyCodeFail.
                startCountDown();
				presenter.sendVerifyCode(phone);
				codeEdit.requestFocus();
			}
		}
	};
    public BindMobileWidget(Context context) {
        super(context);
    }

	public BindMobileWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BindMobileWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public void addViewAction() {
		setViewOnClick(R.id.tv_phone_login, clickListener);
		// This relies on phoneEdit, codeEdit and sendCodeButton already being set by
		// onCreateContent. Both fields share textWatcher, so an edit in either one re-evaluates
		// the button.
		phoneEdit.addTextChangedListener(textWatcher);
		codeEdit.addTextChangedListener(textWatcher);
		sendCodeButton.setOnClickListener(clickListener);
	}

	
	@Override
	public void onCreateContent() {
		loadLayout(R.layout.widget_bind_mobile);
		phoneEdit = (EditText)findViewById(R.id.et_phone);
		codeEdit = (EditText)findViewById(R.id.et_verifiycode);
		sendCodeButton = (TextView)findViewById(R.id.tv_send_verifycode);
	}

	public TextWatcher textWatcher = new TextWatcher() {	
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}	
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}	
		// Runs for edits in either field, but only the phone number decides the button. An
		// 11-character number enables it unless a countdown is running. Any other length only
		// clears the selected style and leaves it enabled.
		@Override
		public void afterTextChanged(Editable s) {
			//改变获取验证码样式
			String phone = phoneEdit.getText().toString().trim();
			if(!TextUtils.isEmpty(phone)&&phone.length()==11){
				if(countDownTimer==null){
					sendCodeButton.setEnabled(true);
				}
				sendCodeButton.setSelected(true);
			}else{
				sendCodeButton.setSelected(false);
			}
		}
	};

	@Override
	public BasePresenter getPresenter() {
		if(presenter==null){
			presenter = new ClosePopupDialog(this);
		}
		return presenter;
	}

	@Override
	public void onAfterCreate() {
		super.onAfterCreate();
	}
    @Override
    public void onBindMobileSuccess(User user) {
        // A successful bind closes the screen.
        finish();
    }

	@Override
	public void onSendVerifyCodeSuccess() {
		showToast(R.string.send_verification_code_success);
	}

    /**
     * 启动倒计时
     */
	public final void startCountDown() {
        // The button stays disabled for the whole countdown. afterTextChanged will not enable it
        // while countDownTimer is set, so only onFinish or onSendVerifyCodeFail turn it back on.
        sendCodeButton.setEnabled(false);
        // The countdown runs for 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            public void onTick(long millisUntilFinished) {
                setCountDownText(millisUntilFinished);
            }

            public void onFinish() {
            	sendCodeButton.setText(R.string.fetch_again);//重新获取验证码
          		sendCodeButton.setEnabled(true);
          		// Clearing the field lets afterTextChanged enable the button again on later edits.
          		countDownTimer = null;
            }

        }.start();
	}

    /**
     * 设置倒计时的文本
     *
     * @param millis 剩余的倒计时时间
     */
	public void setCountDownText(long millis) {
		// Integer division rounds down. For example, 59999 ms shows "59s" and 999 ms shows "0s".
		String time = (millis / 1000) + "s";
		sendCodeButton.setText(time);
	}

    @Override
    public void onSendVerifyCodeFail() {
        //重新获取验证码
        sendCodeButton.setText(R.string.fetch_again);
		sendCodeButton.setEnabled(true);
		// Cancelling stops further onTick calls, so the "fetch again" text is not overwritten by
		// seconds, and clearing the field lets the watcher re-enable the button.
		if(countDownTimer!=null){
			countDownTimer.cancel();
			countDownTimer = null;
		}
    }


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling on destroy keeps ticks from updating the button after the widget is gone.
		if(countDownTimer!=null){
			countDownTimer.cancel();
			countDownTimer=null;
		}
	}
}
