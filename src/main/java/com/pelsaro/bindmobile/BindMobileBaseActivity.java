/*
 * Hosts the mobile-binding screen with ads switched off before creation continues.
 */
package com.pelsaro.bindmobile;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * 绑定手机界面
 */
public class BindMobileBaseActivity extends BaseActivity {
	
	@Override
	public void onBeforeCreate(Bundle b) {
		super.onBeforeCreate(b);
		setShowAd(false);
	}

}
