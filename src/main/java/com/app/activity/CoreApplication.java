/*
 * Works out whether the app is in the foreground or the background by counting started activities,
 * stores that in RuntimeData and reports each change to the server through the abstract
 * reportAppStatus. The first activity start calls becomeActive and the last stop calls
 * enterBackground. Other starts and stops call check(false), which repairs a stale background
 * flag. appStatus(boolean, boolean) puts the newest state into a one-slot queue under statusLock.
 * appStatus() then sends it when no report is in flight, retrying on failure and waiting for a
 * network callback when offline. onCreate must create the queue and lock before any activity
 * starts.
 */
package com.app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import app.api.ServiceHolder;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import android.Manifest;

import app.permission.PermissionHelper2;

import app.update.NetCallback;
import app.update.SocketService;

public abstract class CoreApplication extends Application {
    /**
     * Set in onCreate, so getApplication returns null before that.
     */
    private static CoreApplication _instance;
    /**
     * Holds at most one pending state, true meaning background; it is emptied when a report takes
     * it.
     */
    private List<Boolean> status;
    private ReentrantLock statusLock;
    /**
     * True from the moment a report is sent, or a network wait is registered, until its callback
     * runs; while true, appStatus() only leaves the state queued.
     */
    private boolean isAppStatusReporting;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Activities started but not yet stopped: when A opens B, B starts (2) before A stops (1),
        // so the count never reaches 0 and no background report is made.
        private int activityStartCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            if (activityStartCount == 1) {
                becomeActive();
            } else {
                // With other activities still started the app is in the foreground, so a leftover
                // background flag in RuntimeData is corrected here.
                check(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            if (activityStartCount == 0) {
                enterBackground();
            } else {
                check(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so this happens before any activity callback.
        Util.webviewSetPath(base);
    }

    public static CoreApplication getApplication() {
        return _instance;
    }

    /**
     * platform is "0" for background and "1" for foreground; a null result counts as failure and
     * triggers a resend, any other result as success.
     */
    public abstract void reportAppStatus(String platform, RequestDataCallback<GeneralResultP> response);

    /**
     * 闭环检查状态是否正常
     *
     * @param isbackground 是否是后台
     */
    public void check(boolean isbackground) {
        // Calls enterBackground or becomeActive only when the given state differs from
        // RuntimeData's back flag; otherwise nothing happens.
        if (isbackground) {//app在后台
            if (!RuntimeData.getInstance().getBack()) {
                MLog.r("纠正状态:前台->后台");
                enterBackground();
            }
        } else {
            if (RuntimeData.getInstance().getBack()) {
                MLog.r("纠正状态:后台->前台");
                becomeActive();
            }
        }
    }

    /**
     * 前台
     */
    public void becomeActive() {
        if (RuntimeData.getInstance().isInit) {
            // Before RuntimeData is initialised, or while the privacy dialog is unshown and nobody
            // is logged in, no state is stored or reported.
            if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()&&!RuntimeData.getInstance().isLogin) {
                return;
            }
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The foreground is recorded and reported only while the screen is interactive, but
            // the location refresh below runs either way.
            if (pm.isInteractive()) {
                RuntimeData.getInstance().setBack(false);
                appStatus(false, false);
            }
            updateLocation();
        }
    }

    /**
     * 后台
     */
    public void enterBackground() {
        if (RuntimeData.getInstance().isInit) {
            if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()&&!RuntimeData.getInstance().isLogin) {
                return;
            }
            RuntimeData.getInstance().setBack(true);
            appStatus(true, false);
        }
    }

    /**
     * A fresh call replaces any pending state. A resend only refills an empty slot, so a newer
     * state wins: if a background report fails after a foreground state was queued, the slot holds
     * [false] and the foreground is sent.
     */
    private void appStatus(boolean status, boolean isResend) {
        statusLock.lock();
        if (!isResend || this.status.size() <= 0) {
            this.status.clear();
            this.status.add(status);
        }
        // Back in the foreground, the message notifications are cleared before the report is
        // sent, not after it succeeds.
        if (!status) {
            SocketService.getInstance(this).cancelAll();
        }
        MLog.r(status ? "后台" : "前台");
        statusLock.unlock();

        // Called after unlocking; appStatus() takes the lock itself.
        appStatus();
    }

    private void appStatus() {
        statusLock.lock();
        if (!isAppStatusReporting && status.size() > 0) {
            isAppStatusReporting = true;
            if (RuntimeData.getInstance().isNetUsable) {
                // The state is taken off the queue before sending, so a change that arrives during
                // the request is queued for the next pass.
                final Boolean _status = status.get(0);
                status.clear();
                reportAppStatus(_status ? "0" : "1", new RequestDataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP resultCallback) {
                        // Cleared first so the resend or follow-up pass below is not blocked by
                        // this report.
                        isAppStatusReporting = false;
                        if (resultCallback == null) {
                            MLog.r("上报: " + (_status ? "后台" : "前台") + " 失败");
                            if (RuntimeData.getInstance().isNetUsable) {
                                appStatus(_status == true, true);
                            } else {
                                // Offline at failure time: the failed state is resent once the
                                // network callback fires.
                                RuntimeData.getInstance().registerNetCallback("client_status", new NetCallback() {
                                    @Override
                                    public void netCallback() {
                                        appStatus(_status == true, true);
                                    }
                                });
                                MLog.r("app状态: " + (_status ? "后台" : "前台") + " 网络状态:" + RuntimeData.getInstance().isNetUsable);
                            }
                        } else {
                            MLog.r("上报: " + (_status ? "后台" : "前台") + " 成功");
                            // After a success, sends any state queued while the request was
                            // running.
                            appStatus();
                        }
                    }
                });
            } else {
                // Offline: the flag stays true and the queued state stays in place, so later
                // changes only overwrite it until the callback clears the flag and sends the
                // latest one.
                RuntimeData.getInstance().registerNetCallback("appstatus", new NetCallback() {
                    @Override
                    public void netCallback() {
                        isAppStatusReporting = false;
                        appStatus();
                    }
                });
            }
        }
        statusLock.unlock();
    }

    /**
     * 是否运行再主进程中,判断应用是否第一次创建
     */
    public boolean isRunOnCreate() {
        // Returns true only when the process name is non-empty and equals the package name, that
        // is, in the main process.
        String processName = Util.getProcessName(this);
        if (TextUtils.isEmpty(processName)) {
            return false;//不是在当前进程中
        }
        String packname = Util.getPackageName(getBaseContext());
        if (!processName.equals(packname)) {
            return false;//不是在主进程中
        }
        return true;
    }

    private void updateLocation() {
        // Skips when the last update is under 10 minutes (600000 ms) old; a time of 0 means no
        // update yet and never skips.
        if (Location.LATEST_UPDATE_TIME > 0 && System.currentTimeMillis() - Location.LATEST_UPDATE_TIME < (10 * 60 * 1000)) {
            return;
        }
        if (PermissionHelper2.getInstance().hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ServiceHolder.getAppHelper().requestLocation(null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs activity callbacks on the main thread after Application.onCreate returns,
        // so status and statusLock exist before the first appStatus call.
        _instance = this;
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        status = new ArrayList<>();
        statusLock = new ReentrantLock();
    }
}
