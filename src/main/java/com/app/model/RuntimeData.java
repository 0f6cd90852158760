/*
 * Holds one process-wide runtime, reached through getInstance, which falls back to
 * BaseRuntimeData.getInstance() when setInstance has not been called. init must run first: it
 * stores the application context and config, opens the "runtime_data" preferences, builds the
 * UrlManager and pushes the fixed request fields into HTTPCaller. initLazy then watches
 * connectivity and sets isInit, and exit undoes it. The session lives in memory, while the client
 * id, flags, store type and theme version persist in the preferences.
 */
package com.app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.CoreActivity;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.update.NetCallback;
import json.JsonUtil;

/**
 * The app's runtime state: context and config, the backend URLs (getURL joins the current base URL
 * and a path), the session (sid, user id, login), the current activity, network state with its
 * callbacks, and the flags kept between launches. One instance serves the whole app:
 * BaseRuntimeData extends it and is handed in through setInstance.
 */
public class RuntimeData {

    /**
     * Null until setInstance runs or getInstance first falls back to BaseRuntimeData.
     */
    private static RuntimeData _instance;

    /**
     * Set only by initLazy and cleared only by exit.
     */
    public boolean isInit = false;
    public boolean isLogin = false;
    /**
     * Starts true, so code that runs before initLazy treats the network as usable.
     */
    public boolean isNetUsable = true;
    public UrlManager urlManager = null;

    private Context context;
    private AppConfig appConfig;
    private SharedPreferences preferences;
    /**
     * A weak reference, so a destroyed activity can be collected; getCurrentActivity then returns
     * null.
     */
    private WeakReference<AppCompatActivity> currentActivity;
    private String currentClassName = "";
    private boolean isBack = false;
    /**
     * Never null: setSid and setUserId turn null into an empty string.
     */
    private String sid = "";
    private String userId = "";
    private User user;
    private Location location;
    private String appSessionId = "";
    /**
     * Keyed by caller, so registering again under the same key replaces the earlier callback.
     */
    private final Map<String, NetCallback> netCallbacks = new HashMap<>();
    private BroadcastReceiver netReceiver;
    private WeexAdapter weexAdapter;
    private ThemeConfig themeConfig;
    /**
     * The theme version that the cached themeConfig was read for.
     */
    private String themeConfigVersion;

    /**
     * Not synchronized; an instance set earlier through setInstance is kept.
     */
    public static RuntimeData getInstance() {
        if (_instance == null) {
            _instance = BaseRuntimeData.getInstance();
        }
        return _instance;
    }

    /**
     * Null is ignored, so the instance cannot be cleared once set.
     */
    public static void setInstance(RuntimeData data) {
        if (data != null) {
            _instance = data;
        }
    }

    public void init(Context _context, AppConfig _appConfig) {
        // Keeps the application context rather than an activity, which would leak.
        this.context = _context.getApplicationContext() != null ? _context.getApplicationContext() : _context;
        this.appConfig = _appConfig;
        // Opened before getCid runs below; getCid returns an empty string while preferences is
        // null.
        this.preferences = context.getSharedPreferences("runtime_data", Context.MODE_PRIVATE);
        // _appConfig must be non-null; its urls seed the base URL list.
        this.urlManager = new UrlManager(_appConfig.urls);
        this.isNetUsable = checkNetUsable();
        HTTPCaller http = HTTPCaller.Instance();
        http.updateCommonField("code", _appConfig.xCode);
        http.updateCommonField("channel", _appConfig.channel);
        http.updateCommonField("app_version", _appConfig.version_name);
        http.updateCommonField("version_code", "" + _appConfig.version_code);
        http.updateCommonField("api_version", _appConfig.api_version);
        http.updateCommonField("os", "android");
        http.updateCommonField("model", Build.MODEL);
        http.updateCommonField("cid", getCid());
        // sid holds a value here only if setSid ran before init; setSid also updates the field
        // itself.
        if (!TextUtils.isEmpty(sid)) {
            http.updateCommonField("sid", sid);
        }
    }

    /**
     * The part of the start-up that waits for the privacy policy: watches the network and marks the
     * runtime ready (isInit). Runs once until exit() or isInit is cleared.
     */
    public void initLazy() {
        // A null context means init has not run yet.
        if (isInit || context == null) {
            return;
        }
        // The receiver is kept when isInit is cleared without exit, so it is not registered a
        // second time.
        if (netReceiver == null) {
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    onNetChanged(checkNetUsable());
                }
            };
            context.registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Read again because the network may have changed since init.
        isNetUsable = checkNetUsable();
        isInit = true;
    }

    private boolean checkNetUsable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Any failure, including a null context, keeps the last known value.
            return isNetUsable;
        }
    }

    /**
     * When the network comes back, every waiting callback runs once and is dropped.
     */
    private void onNetChanged(boolean usable) {
        boolean wasUsable = isNetUsable;
        isNetUsable = usable;
        MLog.i("net", "network usable:" + usable);
        // Only a change from unusable to usable runs the callbacks; repeated broadcasts saying the
        // network is usable do nothing.
        if (usable && !wasUsable) {
            List<NetCallback> callbacks;
            synchronized (netCallbacks) {
                // Copied and cleared under the lock and run outside it, so a callback that
                // registers again lands in the emptied map for the next reconnect.
                callbacks = new ArrayList<>(netCallbacks.values());
                netCallbacks.clear();
            }
            for (NetCallback callback : callbacks) {
                callback.netCallback();
            }
        }
    }

    public void registerNetCallback(String key, NetCallback callback) {
        // A null callback is ignored; a null key is allowed by HashMap.
        if (callback == null) {
            return;
        }
        synchronized (netCallbacks) {
            netCallbacks.put(key, callback);
        }
    }

    public void unRegisterNetCallback(String key) {
        synchronized (netCallbacks) {
            netCallbacks.remove(key);
        }
    }

    public Context getContext() {
        return context;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getCurrentServerUrl() {
        // Empty before init has built the UrlManager.
        return urlManager == null ? "" : urlManager.currentUrl;
    }

    /**
     * The current base URL joined with the path; a full URL is returned as it is.
     */
    public String getURL(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = getCurrentServerUrl();
        // Example: path "user/info" becomes base + "/user/info", and an empty or null path gives
        // the base URL alone.
        if (!path.startsWith("/") && !path.isEmpty()) {
            path = "/" + path;
        }
        return base + path;
    }

    /**
     * Same join as getURL(path); the flag is the caller's page option and does not change the URL.
     */
    public String getURL(String path, boolean flag) {
        // The flag is ignored.
        return getURL(path);
    }

    public String getCommonFieldString() {
        return HTTPCaller.Instance().getCommonFieldString();
    }

    public AppCompatActivity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public CoreActivity getCurrentCoreActivity() {
        AppCompatActivity activity = getCurrentActivity();
        // Null when no activity is set, the activity has been collected, or it is not a
        // CoreActivity.
        if (activity instanceof CoreActivity) {
            return (CoreActivity) activity;
        }
        return null;
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        this.currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public void setCurrentClassName(String name) {
        this.currentClassName = name;
    }

    public boolean isBack() {
        return isBack;
    }

    public boolean getBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        this.isBack = back;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        // Also updates the HTTPCaller field, so requests sent after this carry the new sid.
        this.sid = sid == null ? "" : sid;
        HTTPCaller.Instance().updateCommonField("sid", this.sid);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /** The client (device) id: made once and kept. */
    public String getCid() {
        // Returns an empty string before init and stores nothing.
        if (preferences == null) {
            return "";
        }
        String cid = preferences.getString("cid", "");
        if (TextUtils.isEmpty(cid)) {
            // 32 hex characters, generated on the first call and stored, so the same id is
            // returned across launches until the app data is cleared.
            cid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean getLoginStatus() {
        return isLogin;
    }

    public void setLoginStatus(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public Location getLocation() {
        return location;
    }

    public void updateLocation(Location location) {
        // Null is ignored, so the last known location stays.
        if (location != null) {
            this.location = location;
        }
    }

    public void newAppSession() {
        // Empty until the first call; each call makes a new random id.
        appSessionId = UUID.randomUUID().toString();
    }

    public String getAppSessionId() {
        return appSessionId;
    }

    /** The device has been activated with the server (kept between launches). */
    public boolean isAct() {
        // False until setAct(true) has been stored.
        return getFlag("act", false);
    }

    public void setAct(boolean act) {
        putFlag("act", act);
    }

    public boolean isAppFirstRun() {
        // True until setAppFirstRun(false) has been stored.
        return getFlag("app_first_run", true);
    }

    public void setAppFirstRun(boolean firstRun) {
        putFlag("app_first_run", firstRun);
    }

    public boolean hasShownPrivacyPolicyDialog() {
        return getFlag("privacy_policy_shown", false);
    }

    public void setShownPrivacyPolicyDialog(boolean shown) {
        putFlag("privacy_policy_shown", shown);
    }

    /**
     * Where files are kept: 0 the shared external storage, 1 the app's external files dir, 2 the
     * internal storage.
     */
    public void setStoreType(int type) {
        // Before init the value is not stored.
        if (preferences != null) {
            preferences.edit().putInt("store_type", type).apply();
        }
    }

    private int getStoreType() {
        // Defaults to 2; any value other than 0 or 1 counts as neither external store.
        return preferences == null ? 2 : preferences.getInt("store_type", 2);
    }

    public boolean isSDCardExternalStore() {
        return getStoreType() == 0;
    }

    public boolean isSDCardPrivateStore() {
        return getStoreType() == 1;
    }

    /**
     * With the storage permission granted, the app's save folders can be made.
     */
    public void afterHadWritePermission() {
        // Called once the permission is granted.
        FileUtil.makeDir(FileUtil.getCachePath());
        FileUtil.makeDir(FileUtil.getFilePath());
    }

    public String getThemeVersion() {
        // "0" when nothing is stored or before init.
        return preferences == null ? "0" : preferences.getString("theme_version", "0");
    }

    public void setThemeVersion(String version) {
        if (preferences != null) {
            preferences.edit().putString("theme_version", version).apply();
        }
    }

    /**
     * The theme of the unpacked theme package (dist/app.json under the weex folder), read again
     * when the theme version changes; null when there is none.
     */
    public ThemeConfig getThemeConfig() {
        String version = getThemeVersion();
        // Read again when there is no cached theme or the version changed, for example after
        // setThemeVersion moves it from "0" to "3".
        if (themeConfig == null || !TextUtils.equals(version, themeConfigVersion)) {
            themeConfigVersion = version;
            themeConfig = null;
            try {
                File file = new File(com.app.util.WeexUtil.getWeexJsPath() + "/dist/app.json");
                if (file.exists()) {
                    // The buffer is sized by the file length, and the loop repeats because one
                    // read can return fewer bytes than asked.
                    byte[] bytes = new byte[(int) file.length()];
                    java.io.FileInputStream in = new java.io.FileInputStream(file);
                    try {
                        int off = 0;
                        while (off < bytes.length) {
                            int n = in.read(bytes, off, bytes.length - off);
                            // Stops at end of stream if the file ended early.
                            if (n < 0) break;
                            off += n;
                        }
                    } finally {
                        in.close();
                    }
                    // Parsed as UTF-8 text.
                    themeConfig = JsonUtil.parseObject(new String(bytes, "UTF-8"), ThemeConfig.class);
                }
            } catch (Exception e) {
                // Any error leaves themeConfig null and is logged; a null themeConfig makes the
                // next call try again.
                MLog.e("theme", "read theme config: " + e.getMessage());
            }
        }
        return themeConfig;
    }

    public WeexAdapter getWeexAdapter() {
        // Created on first use once init has set the context.
        if (weexAdapter == null && context != null) {
            weexAdapter = new WeexAdapter(context);
        }
        return weexAdapter;
    }

    public void addStatisticalEvent(String event, String label) {
        // Events sent before init are dropped.
        if (context == null) {
            return;
        }
        MLog.i("statistic", event + ":" + label);
        MobclickAgent.onEvent(context, event, label);
    }

    public void addStatisticalEvent(String event, Map<String, Object> values) {
        if (context == null) {
            return;
        }
        MLog.i("statistic", event + ":" + values);
        // Same logging and analytics call as above, with a map of values.
        MobclickAgent.onEventObject(context, event, values);
    }

    /**
     * Ends the runtime: stops watching the network, drops the waiting callbacks and the current
     * activity; the next start runs init and initLazy again.
     */
    public void exit() {
        // An unregister failure is only logged; the receiver is dropped either way.
        if (netReceiver != null && context != null) {
            try {
                context.unregisterReceiver(netReceiver);
            } catch (Exception e) {
                MLog.e("net", e.getMessage());
            }
            netReceiver = null;
        }
        synchronized (netCallbacks) {
            netCallbacks.clear();
        }
        currentActivity = null;
        // Cleared together with netReceiver, so the next initLazy registers the receiver again.
        isInit = false;
    }

    private boolean getFlag(String key, boolean def) {
        // Returns the default before init.
        return preferences == null ? def : preferences.getBoolean(key, def);
    }

    private void putFlag(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
