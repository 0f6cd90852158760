/*
 * Central gateway that reads the context, current activity and config from the RuntimeData
 * singleton and uses them to start the configured service, launch activities, send broadcasts and
 * make HTTP calls through HTTPCaller. An in-memory extras map serves as a handoff store:
 * attachForm puts a Form under "intent_form" before an activity or broadcast is started, and
 * getIntentValue removes it on the receiving side, so a stored Form can be read once. Update
 * checks go from setFlags through the app settings' checkUpdate into UpdateManager, and cancelling
 * the update dialog reports an "upgrade" event through postReport. RuntimeData must be set up
 * through initApp or initRuntime before the other methods run.
 */
package app.api2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.api.AppNavigator;
import app.api.AppSettingsApi;
import app.ui2.DialogCallback;
import app.ui2.ToastUtil;

import com.app.activity.CoreActivity;
import com.app.model.AppConfig;
import com.app.model.LocationManager;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.app.util.NUtil;
import com.app.util.SPManager;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import broadcast.BroadcastHelper;
import app.download.DialogData;
import app.update.UpdateManager;

public class AppGateway
  implements AppNavigator
{
  /**
   * Shared instance, created by getInstance on first use and reused afterwards.
   */
  public static AppGateway instance;
  /**
   * Map held only in memory. It stays null until the first putPreference, and getPreference and
   * removePreference treat null as an empty map. Keys used in this file are "intent_form",
   * "service_mode" and "checkUpdate_doing".
   */
  public HashMap<String, Object> extras = null;
  /**
   * Created on the first requestLocation and reused for later requests.
   */
  public LocationManager locationManager = null;
  /**
   * Passed to UpdateManager's update dialog. Cancelling reports from "upgrade" with status 0 and
   * no callback; confirm does nothing here.
   */
  public DialogCallback upgradeDialogListener = new DialogCallback() {
    @Override
    public void cancel(Dialog dialog) {
      AppGateway.this.requestWithCode("upgrade", 0, null);
    }

    @Override
    public void confirm(Dialog dialog)
    {
    }
  };

  public static AppGateway getInstance()
  {
    if (instance == null)
      instance = new AppGateway();
    return instance;
  }

  /**
   * Static accessor used by the anonymous update callback in setFlags to reach this instance's
   * dialog listener.
   */
  public static DialogCallback getUpgradeDialogListener(AppGateway gateway)
  {
    return gateway.upgradeDialogListener;
  }

  public void initRuntime(Context context, AppConfig config)
  {
    RuntimeData.getInstance().init(context, config);
  }

  /**
   * Starts the configured service with type 0. With isForegroundService set, it uses
   * startForegroundService on API 26+ and startService below that. Otherwise it tries startService
   * first, and on API 26+ it falls back to startForegroundService if that throws. Only a plain
   * start that succeeds records service_mode = back_service.
   */
  @Override
  public void clearSession()
  {
    Context context = RuntimeData.getInstance().getContext();
    Intent intent = new Intent(context, RuntimeData.getInstance().getAppConfig().service);
    intent.putExtra("type", 0);
    if (RuntimeData.getInstance().getAppConfig().isForegroundService) {
      MLog.i("lihua", "开启前台服务");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
        try
        {
          context.startForegroundService(intent);
        }
        catch (Exception e)
        {
          // start failures are ignored
        }
        // The return keeps the startService call below from starting the service a second time on
        // API 26+.
        return;
      }
      context.startService(intent);
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      try
      {
        context.startService(intent);
        MLog.i("lihua", "开启后台服务");
        putPreference("service_mode", "back_service");
        return;
      }
      catch (Exception e)
      {
        MLog.i("lihua", "8.0以上开启后台服务失败，开启前台服务");
        try
        {
          context.startForegroundService(intent);
          return;
        }
        catch (Exception e2)
        {
          return;
        }
      }
    }
    MLog.i("lihua", "开启后台服务");
    context.startService(intent);
    putPreference("service_mode", "back_service");
  }

  /**
   * Marks the runtime as not initialised, then relaunches the configured start activity in a new,
   * cleared task and finishes the given activity. These explicit flags replace the ones
   * startActivityForm would add.
   */
  @Override
  public void finishActivity(Activity activity)
  {
    MLog.i("wangfang", "appRestart");
    RuntimeData.getInstance().isInit = false;
    startActivityForm(activity, RuntimeData.getInstance().getAppConfig().startActivity, null, true, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  }

  @Override
  public AppSettingsApi getAppSettings()
  {
    // requestGeneral, requestProtocolUrls and setFlags all delegate to the router returned here.
    return RuntimeData.getInstance().getAppConfig().appFunctionRouter;
  }

  @Override
  public AppConfig getAppConfig2()
  {
    return RuntimeData.getInstance().getAppConfig();
  }

  @Override
  public Context getContext2()
  {
    return RuntimeData.getInstance().getContext();
  }

  @Override
  public AppCompatActivity getCurrentActivity()
  {
    return RuntimeData.getInstance().getCurrentActivity();
  }

  /**
   * Creates the LocationManager from the application context on first use, then starts a request
   * with the given callback.
   */
  @Override
  public void requestLocation(RequestDataCallback<Location> callback)
  {
    if (this.locationManager == null)
      this.locationManager = new LocationManager(RuntimeData.getInstance().getContext());
    this.locationManager.start(callback);
  }

  /**
   * Replaces the RuntimeData singleton before initRuntime, so the supplied instance is the one
   * that receives the context and config.
   */
  @Override
  public void initApp(Context context, AppConfig config, RuntimeData data)
  {
    RuntimeData.setInstance(data);
    initRuntime(context, config);
  }

  /**
   * Resolves path to a URL via RuntimeData.getURL(path, flag); nothing is read from extras.
   */
  @Override
  public String readPreference(String path, boolean flag)
  {
    return RuntimeData.getInstance().getURL(path, flag);
  }

  /**
   * Reads from extras and, when remove is true, deletes the entry so it is consumed once. Returns
   * null if the map was never created or the key is absent. The cast is unchecked, so a wrong T
   * fails with ClassCastException at the caller's assignment.
   */
  @Override
  public <T> T getPreference(String key, boolean remove)
  {
    HashMap<String, Object> map = this.extras;
    if (map == null)
      return null;
    Object value;
    if (remove)
      value = map.remove(key);
    else
      value = map.get(key);
    if (value != null)
      return (T)value;
    return null;
  }

  @Override
  public void putPreference(String key, Object value)
  {
    if (this.extras == null)
      this.extras = new HashMap<>();
    this.extras.put(key, value);
  }

  /**
   * Sends a GET to the resolved URL, with the extra HTTPCaller flag set to false.
   */
  @Override
  public void requestByName(String path, RequestDataCallback<GeneralResultP> callback)
  {
    String url = RuntimeData.getInstance().getURL(path);
    HTTPCaller.Instance().get(GeneralResultP.class, url, callback, false);
  }

  @Override
  public void requestGeneral(RequestDataCallback<GeneralResultP> callback)
  {
    getAppSettings().loadGeneralResult(callback);
  }

  @Override
  public void requestProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback)
  {
    getAppSettings().onUrlListLoaded(callback);
  }

  /**
   * Calls postReport with no user id and no type, so the report is sent with type "popup".
   */
  @Override
  public void requestWithCode(String from, int status, RequestDataCallback<GeneralResultP> callback)
  {
    postReport(null, null, from, status, callback);
  }

  @Override
  public void resetApp()
  {
    MLog.e("appExit");
    RuntimeData.getInstance().exit();
    // This removes the "checkUpdate_doing" key from extras.
    removePreference("checkUpdate_doing");
  }

  /**
   * Checks for an update. A manual check shows a progress dialog until the reply arrives and shows
   * errors as toasts. force overwrites the server's force_update with 1 before routing.
   */
  @Override
  public void setFlags(final boolean manual, final boolean force)
  {
    if (manual)
    {
      CoreActivity activity = getCoreActivity();
      if (activity != null)
        activity.showProgress("正在检查更新...");
    }
    getAppSettings().checkUpdate(manual, new RequestDataCallback<UpdateP>()
    {
      @Override
      public void dataCallback(UpdateP update)
      {
        if (manual)
        {
          CoreActivity coreActivity = AppGateway.this.getCoreActivity();
          if (coreActivity != null)
            coreActivity.hideProgress();
        }
        // A null reply ends the check silently; the progress dialog for a manual check was already
        // hidden above.
        if (update == null)
          return;
        if (update.isErrorNone())
        {
          // The toast branch runs only when file_url is empty and the check is manual. Every other
          // successful reply goes on to the routing below, including an automatic check with no
          // file_url.
          if ((TextUtils.isEmpty(update.file_url)) && (manual))
          {
            CoreActivity currentActivity = AppGateway.this.getCoreActivity();
            if (currentActivity != null)
              currentActivity.showToast(update.getError_reason());
          }
          else
          {
            if (force)
              update.force_update = 1;
            int forceUpdate = update.force_update;
            // Only an automatic, non-forced update goes to UpdateManager.checkUpdate; all others
            // open the dialog directly. Example: manual=true, force=false, force_update=0 opens
            // the dialog with isManualDownload set. manual=false, force=true makes force_update 1
            // and also opens the dialog.
            if ((forceUpdate != 1) && (!manual))
            {
              UpdateManager.getInstance().checkUpdate(AppGateway.this, update);
            }
            else
            {
              if (forceUpdate == 0)
                update.isManualDownload = true;
              UpdateManager.getInstance().showUpdateDialog(AppGateway.this, update, AppGateway.getUpgradeDialogListener(AppGateway.this));
            }
          }
        }
        else
        {
          CoreActivity currentActivity = AppGateway.this.getCoreActivity();
          if (currentActivity != null)
            currentActivity.showToast(update.getError_reason());
        }
      }
    });
  }

  @Override
  public void startActivityFormFlags(Class<? extends Activity> target, Form form, boolean finishCurrent, int flags)
  {
    startActivityForm(null, target, form, finishCurrent, flags);
  }

  /**
   * Starts target from the given activity or the current one. With neither, it uses the
   * application context and a new, cleared task.
   */
  @Override
  public void startActivityForm(Activity activity, Class<? extends Activity> target, Form form, boolean finishCurrent, int flags)
  {
    Intent intent = new Intent();
    if (activity == null)
      activity = getCurrentActivity();
    Context context;
    if (activity == null)
    {
      context = RuntimeData.getInstance().getContext();
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
    else
    {
      // When getBack() is true, a launch from an activity also opens in a new task.
      if (RuntimeData.getInstance().getBack())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context = activity;
    }
    // Any flags value of 0 or more replaces every flag added above, except that the new-task
    // flag is kept when there is no activity. -1 keeps them.
    if (flags > -1)
      intent.setFlags(activity == null ? (flags | Intent.FLAG_ACTIVITY_NEW_TASK) : flags);
    // This is added after the flags step, so isOpenNewTask takes effect whatever explicit flags
    // value was passed.
    if ((form != null) && (form.isOpenNewTask))
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setClass(context, target);
    // The Form goes into extras, not into the intent. The started screen reads it with
    // getIntentValue.
    attachForm(form, intent);
    context.startActivity(intent);
    // A launch from the application context has no activity to finish, so finishCurrent and
    // closeCurrentPage have no effect.
    if (activity == null)
      return;
    if ((finishCurrent) || ((form != null) && (form.closeCurrentPage)))
    {
      if ((activity instanceof CoreActivity))
      {
        ((CoreActivity)activity).finish();
        return;
      }
      activity.finish();
    }
  }

  /**
   * An empty title adds no "str" extra, so this is a plain startActivityForResult from the current
   * activity.
   */
  @Override
  public void startActivityForResult(Class<? extends Activity> target, int requestCode)
  {
    startActivityWithTitle(target, "", requestCode);
  }

  /**
   * Non-empty extra is stored under "str", where getIntentExtra reads it back. This launch is not
   * for a result.
   */
  @Override
  public void startActivityWithExtra(Class<? extends Activity> target, String extra)
  {
    Intent intent = new Intent();
    if (!TextUtils.isEmpty(extra))
    {
      Bundle bundle = new Bundle();
      bundle.putString("str", extra);
      intent.putExtras(bundle);
    }
    Context context = getCurrentActivity();
    if (context == null)
    {
      context = RuntimeData.getInstance().getContext();
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
    intent.setClass(context, target);
    context.startActivity(intent);
  }

  /**
   * Returns without starting anything or calling back when there is no current activity, because
   * startActivityForResult needs one.
   */
  @Override
  public void startActivityWithForm(Class<? extends Activity> target, Form form, int requestCode)
  {
    Activity activity = getCurrentActivity();
    if (activity == null)
      return;
    Intent intent = new Intent();
    intent.setClass(activity, target);
    attachForm(form, intent);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void startActivityWithTitle(Class<? extends Activity> target, String extra, int requestCode)
  {
    Activity activity = getCurrentActivity();
    if (activity == null)
      return;
    Intent intent = new Intent();
    intent.setClass(activity, target);
    if (!TextUtils.isEmpty(extra))
    {
      Bundle bundle = new Bundle();
      bundle.putString("str", extra);
      intent.putExtras(bundle);
    }
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void showToast(String text)
  {
    ToastUtil.getInstance().showToast(getContext2(), text);
  }

  @Override
  public void removePreference(String key)
  {
    HashMap<String, Object> map = this.extras;
    if (map != null)
      map.remove(key);
  }

  @Override
  public String getStringResource(String path)
  {
    return RuntimeData.getInstance().getURL(path);
  }

  /**
   * The intent argument is ignored; this consumes the Form last stored by attachForm. A second
   * call returns null, and an unread Form is overwritten by the next attachForm.
   */
  @Override
  public <T> T getIntentValue(Intent intent)
  {
    return getPreference("intent_form", true);
  }

  /**
   * Returns "" when the intent has no extras, and null when the extras lack "str".
   */
  @Override
  public String getIntentExtra(Intent intent)
  {
    Bundle bundle = intent.getExtras();
    if (bundle == null)
      return "";
    return bundle.getString("str");
  }

  /**
   * The broadcast goes out through BroadcastHelper with the application context. Any Form travels
   * through extras, as it does for activity launches.
   */
  @Override
  public void sendIntent(Intent intent, Form form)
  {
    // This call replaces every existing flag on the intent with FLAG_INCLUDE_STOPPED_PACKAGES.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
      intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    attachForm(form, intent);
    BroadcastHelper.getInstance(RuntimeData.getInstance().getContext()).send(intent);
  }

  /**
   * Asks the launcher to add a home-screen shortcut to className, at most once. The "shortcut"
   * flag in SPManager is set before the broadcast, so later calls return early whether or not a
   * shortcut was created.
   */
  @Override
  public void showMessage(Context context, int iconResId, String className)
  {
    if (SPManager.getInstance().getBoolean("shortcut"))
      return;
    SPManager.getInstance().putBoolean("shortcut", true);
    Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", Util.getAppName(context));
    shortcutIntent.putExtra("duplicate", false);
    Intent launchIntent = new Intent("android.intent.action.MAIN");
    launchIntent.setClassName(context, className);
    shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
    launchIntent.addCategory("android.intent.category.LAUNCHER");
    shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, iconResId));
    context.sendBroadcast(shortcutIntent);
  }

  /**
   * Uses the same start strategy as clearSession but with type 2. The DialogData is passed as a
   * Serializable under "down", so it must be serializable for the service to receive it.
   */
  @Override
  public void startDownloadService(DialogData download)
  {
    Context context = RuntimeData.getInstance().getContext();
    Intent intent = new Intent(context, RuntimeData.getInstance().getAppConfig().service);
    intent.putExtra("type", 2);
    Bundle bundle = new Bundle();
    bundle.putSerializable("down", download);
    intent.putExtras(bundle);
    if (RuntimeData.getInstance().getAppConfig().isForegroundService)
    {
      MLog.i("lihua", "软件下载的时候开启前台服务");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
        try
        {
          context.startForegroundService(intent);
          return;
        }
        catch (Exception e)
        {
          return;
        }
      }
      context.startService(intent);
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      try
      {
        context.startService(intent);
        MLog.i("lihua", "软件下载的时候开启后台服务");
        putPreference("service_mode", "back_service");
        return;
      }
      catch (Exception e)
      {
        MLog.i("lihua", "软件下载的时候8.0以上开启后台服务失败，开启前台服务");
        try
        {
          context.startForegroundService(intent);
          return;
        }
        catch (Exception e2)
        {
          return;
        }
      }
    MLog.i("lihua", "软件下载的时候开启后台服务");
    context.startService(intent);
    putPreference("service_mode", "back_service");
  }

  /**
   * Returns null when the current activity is missing or is not a CoreActivity; setFlags then
   * skips its progress and toast feedback.
   */
  public CoreActivity getCoreActivity()
  {
    AppCompatActivity activity = getCurrentActivity();
    if ((activity instanceof CoreActivity))
      return (CoreActivity)activity;
    return null;
  }

  /**
   * The intent is not changed. A null form leaves any earlier stored Form in place.
   */
  public final void attachForm(Form form, Intent intent)
  {
    if (form != null)
      putPreference("intent_form", form);
  }

  /**
   * Posts to /api/users/report. user_id is sent only when non-empty, type falls back to "popup",
   * from is sent as given and status as a decimal string. Example: requestWithCode("upgrade", 0,
   * null) posts type=popup, from=upgrade, status=0.
   */
  public void postReport(String userId, String type, String from, int status, RequestDataCallback<GeneralResultP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/users/report");
    ArrayList params = new ArrayList();
    if (!TextUtils.isEmpty(userId))
      params.add(new NameValuePair("user_id", userId));
    if (TextUtils.isEmpty(type))
      params.add(new NameValuePair("type", "popup"));
    else
      params.add(new NameValuePair("type", type));
    params.add(new NameValuePair("from", from));
    params.add(new NameValuePair("status", status+""));
    HTTPCaller.Instance().post(GeneralResultP.class, url, params, callback);
  }

  @Override
  public void setNetworkEnabled(boolean manual)
  {
    setFlags(manual, false);
  }

  /**
   * Builds a URL from a resolved path. When logged in, it appends support_sdks and returns what
   * NUtil.get makes of the result. When logged out, the NUtil.get result is returned only if it
   * already contains "code="; otherwise code, fr and pf=android are appended to the unprocessed
   * url.
   */
  @Override
  public String readPrefString(String path)
  {
    String url = RuntimeData.getInstance().getURL(path);
    String result;
    if (RuntimeData.getInstance().getLoginStatus())
    {
      // logged in: tell the server which payment SDKs are available
      String sdks = getAppConfig2().sdks;
      // Starts from the configured sdks list, then adds weixin and alipay when those apps are
      // installed, with no duplicates.
      if (Util.isWeChatAppInstalled(RuntimeData.getInstance().getContext()))
        sdks = addCsvItem(sdks, "weixin");
      if (Util.isInstallAliPAy(RuntimeData.getInstance().getContext()))
        sdks = addCsvItem(sdks, "alipay");
      if (!TextUtils.isEmpty(sdks) && !TextUtils.isEmpty(url))
      {
        // A "?" already in the URL decides whether the new parameter is joined with "&" or starts
        // the query.
        if (url.contains("?"))
          url = url + "&support_sdks=" + sdks;
        else
          url = url + "?support_sdks=" + sdks;
      }
      result = NUtil.get(url);
    }
    else
    {
      String processed = NUtil.get(url);
      if (processed.contains("code="))
        return processed;
      if (url.contains("?"))
        result = url + "&code=" + RuntimeData.getInstance().getAppConfig().xCode + "&fr=" + RuntimeData.getInstance().getAppConfig().channel + "&pf=android";
      else
        result = url + "?code=" + RuntimeData.getInstance().getAppConfig().xCode + "&fr=" + RuntimeData.getInstance().getAppConfig().channel + "&pf=android";
    }
    MLog.i("wangfang", "拼接之后的url:" + result);
    return result;
  }

  // Appends item to the comma-separated list unless it is already there.
  public final String addCsvItem(String list, String item)
  {
    // Elements are matched exactly after splitting on commas. An empty list splits to one empty
    // element, so "" plus weixin gives "weixin" with no leading comma, and "a,weixin" plus weixin
    // stays unchanged.
    String[] items = list.split(",");
    boolean found = false;
    for (String existing : items)
    {
      if (existing.equals(item))
      {
        found = true;
        break;
      }
    }
    if (!found)
    {
      if (list.length() > 0)
        list = list + ",";
      list = list + item;
    }
    return list;
  }
}
