/*
 * Base for payment flows: pay records the form and the foreground CoreActivity, then hands off to
 * the subclass's startProcess. The subclass ends the flow with success, fail or cancel. Outcomes
 * are sent as intents through the AppNavigator from ServiceHolder, each with a WebForm carrying a
 * URL. Tips are shown only when the form's showTip is set.
 */
package com.app.model;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.api.AppNavigator;
import app.api.ServiceHolder;

import com.app.activity.CoreActivity;
import com.app.model.form.PayForm;
import com.app.model.form.WebForm;
import com.app.model.protocol.PaymentsP;
import com.app.util.MLog;

public abstract class PayManager {

	public PayForm payForm = null;
	public CoreActivity currentActivity = null;
	public AppNavigator appController = null;
	public PaymentsP payment = null;

	public PayManager() {
		appController = ServiceHolder.getAppHelper();
	}

	public void setCurrentActivity() {
		// The foreground activity is cast to CoreActivity, so the progress and toast helpers
		// assume the current screen is one.
		currentActivity = (CoreActivity) appController.getCurrentActivity();
	}

	/**
	 * 开始支付
	 */
	public abstract void startProcess();

	/**
	 * Order matters: payForm and the current activity are set before the subclass hook runs, so
	 * startProcess sees this payment's form and activity. Always returns false; subclasses report
	 * the outcome through success or fail.
	 */
	public boolean pay(PayForm payForm) {
		this.payForm = payForm;
		this.setCurrentActivity();
		this.startProcess();
		return false;
	}

	/**
	 * 开启progress
	 */
	public void startProcess(int textRes) {
		if (currentActivity != null) {
			currentActivity.showProgress(textRes);
		}
	}

	/** 关闭progress */
	public void stopProcess() {
		if (currentActivity != null) {
			currentActivity.hideProgress();
		}
	}

	/** 取消支付 */
	public void cancel() {
		// Cancel goes out on its own action with an empty URL, skips the result path and shows no
		// tip.
		sendBroadcast("", "action.pay.cancel");
	}

	public abstract void showCancelTip();

	/** 成功 */
	public void success() {
		if (payForm != null && payForm.showTip) {
			showSuccessTip();
		}
		sendResultBroadcast();
	}

	public abstract void showSuccessTip();
	
	public void showToast(int id){
		Toast.makeText(currentActivity, id, Toast.LENGTH_LONG).show();
	}

	/** 失败 */
	public void fail() {
		// Unlike success, fail hides the progress indicator before reporting.
		stopProcess();
		if (payForm != null && payForm.showTip) {
			showFailTip();
		}
		sendResultBroadcast();
	}

	public abstract void showFailTip();

	public void sendResultBroadcast() {
		// With a result URL, the intent carries that URL resolved through getStringResource;
		// otherwise webViewRefresh sends the same web-load intent with an empty URL.
		if (payment != null && !TextUtils.isEmpty(payment.getResult_url())) {
			MLog.i("devtrace","sendResultBroadcast getResult_url:"+payment.getResult_url());
			sendBroadcast(appController.getStringResource(payment.getResult_url()));
		} else {
			webViewRefresh();
		}
	}

	public void webViewRefresh() {
		sendBroadcast("");
	}

	/**
	 * Results always use the fixed web-load action; the two-argument form below lets cancel choose
	 * its own.
	 */
	private void sendBroadcast(String url) {
		Intent intent = new Intent();
		intent.setAction("action.com.google.web.load");
		WebForm webForm = new WebForm();
		webForm.setUrl(url);
		appController.sendIntent(intent, webForm);
	}
	
	private void sendBroadcast(String url , String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		WebForm webForm = new WebForm();
		webForm.setUrl(url);
		appController.sendIntent(intent, webForm);
	}
}
