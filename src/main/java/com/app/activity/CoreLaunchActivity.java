/*
 * Base launch screen whose startup begins in onAfterCreate: it records itself as the current
 * activity and starts a new app session, and posts the rest of the startup to the decor view. That
 * posted work runs lazy RuntimeData init, the permission and SDK hooks (empty here, for
 * subclasses), deep-link query extraction, the foreground report and a location request, in that
 * order. Subclasses supply the privacy policy dialog.
 */
package com.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.api.ServiceHolder;
import app.permission.PermissionHelper2;

import com.app.core.R;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.util.MLog;

public abstract class CoreLaunchActivity extends CoreActivity {
    public String uri = "";
    public String TAG = "launcher";

    public void afterPrivacyPolicyDialog() {
        // Posting defers the sequence to a later turn of the UI thread, so newAppSession in
        // onAfterCreate runs before it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                MLog.i(TAG, "CoreLauncheActivity onAfterCreate");
                RuntimeData.getInstance().initLazy();
                checkPermissions();
                registerSDK();
                processAndroidScheme();
                // Reports the foreground state through the application after lazy init, with the
                // same privacy and login guards as any other becomeActive call.
                CoreApplication.getApplication().becomeActive();
                getLocation();
                MLog.r("进入启动页");
            }

        });
    }

    public void checkPermissions() {
    }

    public void registerSDK() {
    }

    public void getLocation() {
        // Logged-in users request a location without a permission check; otherwise the location
        // permissions must already be granted.
        boolean isGps = RuntimeData.getInstance().isLogin;
        boolean hasPermissions = false;
        if (!isGps) {
            hasPermissions = PermissionHelper2.getInstance().hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            hasPermissions = isGps;
        }
        if (hasPermissions) {
            ServiceHolder.getAppHelper().requestLocation(null);
        }
    }

    public void startRequestData() {

    }

    @Override
    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    public void netCanUse() {
    }


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        RuntimeData.getInstance().setCurrentActivity(this);
        afterPrivacyPolicyDialog();
        RuntimeData.getInstance().newAppSession();
    }

    public void processAndroidScheme() {
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        String uriPath = intent.getDataString();
        Log.i(TAG, "scheme:" + scheme + " uriPath:" + uriPath + " getData:" + intent.getData());
        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(uriPath)) {
            int start = uriPath.indexOf("?") + 1;
            int end = uriPath.length();
            uri = uriPath.substring(start, end);
            MLog.i("ansen", "uri:" + uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during creation; netUnableCanCancel
        // is set only after.
        isLazyRuntimeData = false;
        super.onCreate(savedInstanceState);
        netUnableCanCancel = false;
    }

    public void requestDataFail(String error) {
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    public abstract void showPrivacyPolicyDialog(CustomerCallback privacyPolicyCallBack);
}
