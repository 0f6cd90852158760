/*
 * Base splash screen that runs the launch sequence: a privacy-policy dialog, then permission
 * checks, then navigation to login, profile completion or the main screen. Navigation happens in
 * startFinish only after two flags are both true. hasPermission is set by the permission path and
 * isAct by toMain, which the presenter reaches once activation finishes; the two can arrive in
 * either order. Before leaving, the screen submits device identifiers, ends the analytics page
 * exactly once through pageEnd, and closes itself. When this screen is not the task root, onCreate
 * hands any push URL to the running app and closes at once.
 */
package com.app.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.base.R;
import com.app.dialog.PrivacyPolicyDialog;
import com.app.dialog.RequestPermissionDialog;
import com.app.model.AppConfig;
import com.app.model.BaseRuntimeData;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.StatusBarHelper;
import com.app.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.AccountManager;
import account.LoginAccount;

import app.api.AppApi;
import app.api.ServiceHolder;

import deviceid.OaidHelper;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;

import app.presenter2.BasePresenter;
import app.presenter2.LauncherPresenter;

import pub.devrel.easypermissions.EasyPermissions;

import ui.LauncherView;

/**
 * 欢迎开屏页基类
 */
public abstract class BaseLauncherActivity extends CoreLaunchActivity implements LauncherView {

    /**
     * Set by toMain once activation has finished; startFinish clears it again after navigating.
     */
    public boolean isAct = false;
    /**
     * Set once the phone-state permission is granted, or at once on any launch after the first;
     * startFinish clears it together with isAct.
     */
    public boolean hasPermission = false;

    private LauncherPresenter presenter;
    private RequestPermissionDialog requestPermissionDialog;

    /**
     * Guards pageEnd so the analytics page end is reported once, even though both startFinish and
     * finish call it.
     */
    private boolean isPageEnd = false;


    /**
     * Each identifier is submitted at most until the server accepts it, because success caches it
     * in SPManager and the empty-cache check skips later runs. Both steps share the infos map:
     * step 2 clears it before the OAID callback refills it.
     */
    private void fetchDeviceId() {
        final Map<String, String> infos = new HashMap<>();
        //1、获取imei
        if (EasyPermissions.hasPermissions(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {
            // The IMEI is sent only when the phone-state permission is granted and no IMEI has
            // been cached yet.
            if (TextUtils.isEmpty(SPManager.getInstance().getString("app_imei_id"))) {
                final String ie = Util.getIMEI(getApplicationContext());
                infos.put("imei", ie);
                MLog.i("rowan", "imei:" + ie);
                AppApi.getUserApi().submitForm(infos, new RequestDataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP result) {
                        if (result != null && result.isErrorNone()) {
                            //成功
                            SPManager.getInstance().putString("app_imei_id", ie);
                        }
                    }
                });
            }

        }
        // 2、获取oaid唯一标识
        if (TextUtils.isEmpty(SPManager.getInstance().getString("app_unique_oaid"))) {
            // Removes the IMEI entry from step 1, so the OAID submission only carries the values
            // gathered in the callback below.
            infos.clear();
            new OaidHelper(new OaidHelper.OaidListener() {
                @Override
                public void onOaid(boolean is_support, String oaid) {
                    MLog.i("rowan", "oaid:" + oaid);
                    // An empty OAID is not submitted, and not cached, so the next launch tries
                    // again.
                    if (TextUtils.isEmpty(oaid)) {
                        return;
                    }
                    String phoneImei = "";
                    //有手机权限再去获取imei
                    if (EasyPermissions.hasPermissions(BaseLauncherActivity.this.getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {
                        phoneImei = Util.getIMEI(BaseLauncherActivity.this.getApplicationContext());
                    }

                    infos.put("oaid", oaid);
                    if (!TextUtils.isEmpty(phoneImei)) {
                        infos.put("imei", phoneImei);
                    }
                    // The cache value joins the OAID and the IMEI, which may be empty; for example
                    // OAID "abc" without phone permission caches "abc;".
                    final String result = oaid + ";" + phoneImei;
                    MLog.d("rowan", "result:" + result);
                    AppApi.getUserApi().submitForm(infos, new RequestDataCallback<GeneralResultP>() {
                        @Override
                        public void dataCallback(GeneralResultP response) {
                            if (response != null && response.isErrorNone()) {
                                SPManager.getInstance().putString("app_unique_oaid", result);
                            }
                        }
                    });
                }

                @Override
                public void onAaid(boolean is_support, String aaid) {

                }

                @Override
                public void onVaid(boolean is_support, String vaid) {

                }
            }).start(this);
        }


    }

    /**
     * app首页
     */
    private void gotoMain() {
        // A client_url extra on the launch intent, such as one from a push notification, replaces
        // the inherited uri field.
        String appStartClientUrl = getIntent().getStringExtra("client_url");
        MLog.i("ellis", "BaseLauncherActivity clientUrl: " + appStartClientUrl);
        if (!TextUtils.isEmpty(appStartClientUrl)) {
            uri = appStartClientUrl;
        }
        MLog.r("跳转到首页:" + uri);
        if (TextUtils.isEmpty(uri)) {
            this.goTo(presenter.getMainActivity());
        } else {
            if (uri.startsWith(BaseRuntimeData.getInstance().getAppConfig().xCode)) {
                Uri vUri = getIntent().getData() != null ? getIntent().getData() : Uri.parse(uri);
                String path = vUri.getPath();
                String url = "app://" + vUri.getHost() + path;
                MLog.i("uri", "url:" + url);
                ServiceHolder.getAppHelper().put("sms_url", url);
                this.goTo(presenter.getMainActivity(), url);
            } else {
                this.goTo(presenter.getMainActivity(), uri);
            }
        }
        // Clears the shared uri so a later launch does not reopen the same link.
        uri = "";
    }

    /**
     * Looks up the account saved on the device and, if it has a user id, refreshes the user from
     * the server. A non-null reply replaces the user in BaseRuntimeData; a null reply leaves it
     * unchanged.
     */
    private void oneKeyLoginSuccess() {
        AccountManager mAccountManager = AccountManager.getInstance();
        LoginAccount account = mAccountManager.getAccount(this);
        if (account != null && !TextUtils.isEmpty(account.getUserId())) {
            AppApi.getUserApi().updateUserBy(account.getUserId(), getClass().getSimpleName(), null, new RequestDataCallback<User>() {
                @Override
                public void dataCallback(int responseCode, User obj) {
                    super.dataCallback(responseCode, obj);
                    if (obj != null) {
                        BaseRuntimeData.getInstance().setUser(obj);
                    }
                }
            });
        }
    }

    @Override
    public void afterPrivacyPolicyDialog() {
        // Once the policy has been accepted, the base class continues the launch. Otherwise the
        // dialog is shown, and confirming stores the flag and calls this method again, which then
        // takes the first branch.
        if (RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            super.afterPrivacyPolicyDialog();
        } else {
            showPrivacyPolicyDialog(new CustomerCallback() {
                @Override
                public void customerCallback(int customerType) {
                    // Only customerType 1 (confirm) counts as accepted; cancel passes 0, and
                    // showPrivacyPolicyDialog then closes the activity.
                    RuntimeData.getInstance().setShownPrivacyPolicyDialog(customerType == 1);
                    if (customerType == 1) {
                        BaseLauncherActivity.this.afterPrivacyPolicyDialog();
                    }
                }
            });
        }
    }

    @Override
    public void checkPermissions() {
        // The explanatory dialog appears only when location permission is missing and it has never
        // been confirmed before. Closing it ends the launcher; opening records the flag and goes
        // on to the system requests.
        if (!PermissionHelper.getInstance().hasLocationPermission(true) && !SPManager.getInstance().getBoolean("permission_dialog", false)) {
            RequestPermissionDialog.PermissionListener l = new RequestPermissionDialog.PermissionListener() {
                @Override
                public void close() {
                    BaseLauncherActivity.this.finish();
                }

                @Override
                public void openPermission() {
                    BaseLauncherActivity.this.requestPermissionDialog.dismiss();
                    SPManager.getInstance().putBoolean("permission_dialog", true);
                    BaseLauncherActivity.this.requestPermissions();
                }
            };
            requestPermissionDialog = new RequestPermissionDialog(this);
            requestPermissionDialog.setListener(l);
            requestPermissionDialog.hideActions();
            requestPermissionDialog.setPhonePermissionVisible(true);
            requestPermissionDialog.show();
        } else {
            requestPermissions();
        }
        // Runs in both branches and without waiting for the dialog, so activation proceeds in
        // parallel with the permission flow.
        appStart();
    }

    private void requestPermissions() {
        // Only the first run asks for phone state. Later runs mark permission as present at once,
        // so only activation gates navigation.
        if (RuntimeData.getInstance().isAppFirstRun()) {
            PermissionHelper.getInstance().requestPhoneState(new PermissionCallback() {
                @Override
                public void onForceDenied(int requestCode) {
                    // A permanent denial closes the launcher, so the app cannot continue past the
                    // splash screen without this permission.
                    BaseLauncherActivity.this.finish();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissionRequests) {
                    if (permissionRequests != null && permissionRequests.size() > 0) {
                        for (PermissionRequest r : permissionRequests) {
                            RuntimeData.getInstance().addStatisticalEvent("denied", r.label);
                        }
                    }
                }

                @Override
                public void onPermissionsGranted(int requestCode) {
                    BaseLauncherActivity.this.hasPermission = true;
                    final boolean hasSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
                    if (RuntimeData.getInstance().isAppFirstRun()) {
                        // Store type: with external storage mounted and the user logged in, the
                        // type is 0 if write permission is held, 2 if the app has no external
                        // files directory, and 1 otherwise; with storage mounted but no login it
                        // is 1.
                        if (hasSDCard) {
                            if (RuntimeData.getInstance().isLogin) {
                                if (PermissionHelper.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    RuntimeData.getInstance().setStoreType(0);
                                } else if (BaseLauncherActivity.this.getApplicationContext().getExternalFilesDir(null) == null) {
                                    RuntimeData.getInstance().setStoreType(2);
                                } else {
                                    RuntimeData.getInstance().setStoreType(1);
                                }
                            } else {
                                RuntimeData.getInstance().setStoreType(1);
                            }

                        }
                        // The first-run flag is cleared, so later launches skip this block and
                        // the permission request.
                        RuntimeData.getInstance().setAppFirstRun(false);
                    }
                    // No mounted external storage forces type 2 on every grant, whatever was
                    // chosen above.
                    if (!hasSDCard) {
                        RuntimeData.getInstance().setStoreType(2);
                    }
                    BaseLauncherActivity.this.showProgress(R.string.loading, false);

                    BaseLauncherActivity.this.startFinish();
                }
            }, true);
        } else {
            hasPermission = true;
            startFinish();
        }
    }

    @Override
    public void finish() {
        // The analytics page end is reported before the activity closes; pageEnd ignores repeat
        // calls.
        pageEnd();
        super.finish();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LauncherPresenter(this);
        }
        return presenter;
    }

    /**
     * 权限提示对话框是否显示
     */
    @Override
    public boolean isPermissionDialogShown() {
        // Returns false when the dialog was never created, which is the case when checkPermissions
        // skipped it.
        if (requestPermissionDialog == null) {
            return false;
        }
        if (requestPermissionDialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        StatusBarHelper.fullScreen(this);
        setDebugInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setNeedStatistical(false);
        MLog.i("launcher", "MobclickAgent onCreate");
        MobclickAgent.onPageStart(getClass().getName());
        // This runs when the launcher is started on top of an existing task, for example from a
        // notification or the home icon while the app is alive.
        if (!isTaskRoot()) {
            {
                MLog.d("baselauncher", "isTaskRoot");
                Intent intent = getIntent();
                String action = "";
                String pushUrl = "";
                if (intent != null) {
                    action = intent.getAction();
                    pushUrl = getIntent().getStringExtra("client_url");
                }
                if (!TextUtils.isEmpty(pushUrl)) {
                    MLog.d("baselauncher", "app 活着 收到推送 " + pushUrl);
                    // The push URL is handed to the presenter's request manager under
                    // "push_notify_url" for the running app to open. The launcher then closes
                    // without starting the launch sequence.
                    presenter.getRequestManager().put("push_notify_url", pushUrl);
                    finish();
                    return;
                }
                // A plain home-icon launch into an existing task just closes, bringing back the
                // task that is already running.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    MLog.d("baselauncher", "启动");
                    finish();
                    return;
                }
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.d("rowan", "baselauncher onNewIntent");
        // Any new intent delivered to this instance closes it rather than restarting the launch
        // sequence.
        finish();
    }

    /**
     * 设置调试基础信息
     */
    public void setDebugInfo() {
        final AppConfig config = RuntimeData.getInstance().getAppConfig();
        // The debug panel needs a debug config and an ll_debug view in the layout. The version
        // label below is filled whenever a config exists.
        if (config != null && config.getDebug()) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_debug);
            TextView plugin_name = (TextView) findViewById(R.id.tv_app_name);
            TextView plugin_xcode = (TextView) findViewById(R.id.tv_app_xcode);
            TextView plugin_packagename = (TextView) findViewById(R.id.tv_app_pakagename);
            TextView plugin_version = (TextView) findViewById(R.id.tv_version_name);
            if (ll == null) {
                return;
            }
            ll.setVisibility(View.VISIBLE);
            plugin_name.setText("Debug：" + getResString(R.string.app_name));
            plugin_xcode.setText("xCode：" + config.xCode);
            plugin_packagename.setText("包名：" + getApplication().getPackageName());
            // Shows the version as name_code, for example version_name "2.1" and version_code 30
            // give "版本：2.1_30".
            plugin_version.setText("版本：" + config.version_name + "_" + config.version_code);
        }
        if (config != null) {
            TextView tv_version_2 = (TextView) findViewById(R.id.tv_version);
            tv_version_2.setText("v" + config.version_name);
        }

    }

    @Override
    public void showPrivacyPolicyDialog(final CustomerCallback callback) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        PrivacyPolicyDialog.PolicyListener l = new PrivacyPolicyDialog.PolicyListener() {
            @Override
            public void onCancel() {
                // Cancelling reports 0 to the callback and closes the launcher, so the policy must
                // be accepted before the app can go on.
                callback.customerCallback(0);
                BaseLauncherActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                callback.customerCallback(1);
            }
        };
        dialog.setListener(l);
        dialog.show();
    }

    @Override
    public void startFinish(final boolean isSuccessful) {
        // A failed activation does not start the presenter, so toMain is never reached and the
        // screen stays on the splash.
        if (isSuccessful) {
            MLog.i("marlo", "激活成功 并且初始化完成");
            presenter.start();
        }
    }

    @Override
    public void toMain() {
        isAct = true;
        hideProgress();
        startFinish();
    }

    /**
     * Called from both the permission path and the activation path; whichever arrives second
     * passes the check. Resetting both flags, and the synchronized lock, keep a second call from
     * navigating twice.
     */
    synchronized private void startFinish() {
        MLog.i("launcher", "startFinish isAct:" + isAct + " hasPermission:" + hasPermission);
        if (isAct && hasPermission) {
            isAct = false;
            hasPermission = false;
            RuntimeData.getInstance().afterHadWritePermission();
            fetchDeviceId();
            AccountManager mAccountManager = AccountManager.getInstance();
            mAccountManager.getAccount(getApplicationContext());
            /**友盟统计结束页面*/
            pageEnd();
            // A logged-in user with a complete profile goes to the main screen, an incomplete
            // profile opens the profile form, and anyone not logged in goes to login.
            if (presenter.isLoggedIn()) {
                if (presenter.isProfileComplete()) {
                    this.gotoMain();
                } else {
                    AppApi.getAppServiceImpl().openPerfectInformation();
                }
            } else {
                AppApi.getAppServiceImpl().openLogin();
            }

            BaseLauncherActivity.this.finish();// 关闭欢迎页面
        }
    }

    /**
     * Synchronized together with startFinish, so the first caller sets isPageEnd and every later
     * call returns early.
     */
    synchronized private void pageEnd() {
        if (isPageEnd) {
            return;
        }
        MLog.i("launcher", "MobclickAgent pageEnd");
        isPageEnd = true;
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
