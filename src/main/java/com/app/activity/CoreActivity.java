/*
 * Base activity that every screen extends: it records itself as the current activity, builds an
 * optional widget and presenter, and forwards lifecycle, key, intent and result events to them. It
 * also runs the app start-up flow in appStart: it checks local theme files, then requests server
 * data, and finally calls the startFinish hook. When the network is down it shows a dialog, and it
 * waits on RuntimeData net callbacks before running start-up again. Loading spinners are delayed
 * two seconds through one shared Handler, and alert dialogs are tracked in a locked list so they
 * can be released when the activity stops or finishes.
 */
package com.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.util.FileUtil;
import com.app.util.LocalManageUtil;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.util.WeexUtil;
import com.app.widget.CoreWidget;
import com.umeng.analytics.MobclickAgent;

import app.dialog2.BaseActivityDialog;
import app.dialog2.ConfirmDialog2;
import app.fragment.BaseFragment2;
import app.api2.ImageLoader;
import app.loading.LoadingDialog;
import app.update.NetCallback;
import app.presenter2.BasePresenter;
import pub.devrel.easypermissions.EasyPermissions;
import app.view2.ActivityResultListener;
import app.api.AppApi;
import app.api.ServiceHolder;
import app.ui2.DialogCallback;
import app.ui2.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 所有的界面继承它,onCreate中调用了RuntimeData.getInstance().setCurrentActivity(this)
 */
public abstract class CoreActivity extends AppCompatActivity implements NetCallback {
    /**
     * Request code given to Util.openSetting; when the result comes back, onActivityResult shows
     * an "opening network" spinner with a 10-second check.
     */
    private final int OPEN_NETSETTING = 999;//跳转系统网络设置
    /**
     * Request code for settings opened from the start-up failure dialog; when the result comes
     * back, onActivityResult shows loading and reruns start-up through netCallback.
     */
    private final int OPEN_NETSETTING_CHECK = 998;//跳转系统网络设置，返回后重新走启动流程
    /**
     * When true, onCreate calls RuntimeData.initLazy before anything else, including before
     * super.onCreate.
     */
    public boolean isLazyRuntimeData = true;
    /**
     * Replaced in onCreate with the full class name of the concrete subclass.
     */
    public String TAG = "kelvo";//log日志
    public String className;
    /**
     * Derived in onCreate, e.g. "com.app.activity.MainActivity" becomes
     * "com.app.activity.mainactivity".
     */
    public String XMLName = null;//类名,已经转为小写
    /**
     * Set via setPresenter or taken from the widget; receives init at the end of onCreate, every
     * forwarded activity result, and onDestroy, after which it is nulled.
     */
    private BasePresenter presenter = null;//mvp框架，方便调用自定义的Presenter
    /**
     * Makes appStart run once; it is reset by netCallback, by a null general-request result, and
     * by the unparsable app.json branch so that start-up can run again.
     */
    private boolean hasAppStart = false;
    /**
     * Created by onCreateWidget during onAfterCreate and also registered in widgetSet;
     * getPresenter falls back to its presenter.
     */
    private CoreWidget iWidget = null;
    /**
     * Created lazily; each lifecycle, key and intent event is forwarded to every member. HashSet
     * order is unspecified, so widgets receive events in no fixed order. Cleared and set to null
     * in onDestroy.
     */
    private Set<CoreWidget> widgetSet = null;
    private BaseFragment2 fragment;
    /**
     * Receives onActivityResult for every request code except the two settings codes, before the
     * presenter does.
     */
    private ActivityResultListener activityResult = null;
    /**
     * The list also serves as the lock for add, remove, release and pause notification; ArrayList
     * allows the same dialog to be bound twice.
     */
    private List<Dialog> dialogs = null;//专门用来存储Dialog，当滑向其它Activity或者Activity消毁的时候,要将Dialog清除
    /**
     * Controls whether MobclickAgent onResume/onPause are reported.
     */
    private boolean isNeedStatistical = true;//运营数据统计
    /**
     * Keeps netUnable from stacking a second dialog; it is cleared when the user chooses settings
     * or when the "net_unable" callback fires.
     */
    private boolean isShowNetUnable = false;
    /**
     * Any message it handles calls netUnable; the class only sends what=1. The same Handler also
     * runs the delayed progress runnables.
     */
    private Handler handler = null;//进度框显示和隐藏用Handler
    /**
     * Non-null while a delayed spinner is scheduled; hideProgress removes it and sets it to null,
     * which ProgressRunnable.run also checks.
     */
    private ProgressRunnable progressRunnable;
    /**
     * Applied as setCanceledOnTouchOutside to every dialog built by showAlertDialog.
     */
    public boolean netUnableCanCancel = true;
    /**
     * Removes a pending what=1 message so a scheduled netUnable check does not fire; does nothing
     * before the handler exists.
     */
    private void cancelTimer() {
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * 清除所有的Dialog
     */
    private void dismissDialogs() {
        // If the activity is no longer usable, the dialogs stay in the list untouched.
        if (dialogs == null || !Util.isActivityUseable(this)) {
            return;
        }
        try {
            synchronized (dialogs) {
                for (Dialog dialog : dialogs) {
                    if (dialog.isShowing()) {
                        // Bound dialogs of type BaseActivityDialog are released rather than only
                        // dismissed; dialogs that are not showing are simply dropped by the clear.
                        if (dialog instanceof BaseActivityDialog) {
                            BaseActivityDialog activityDialog = (BaseActivityDialog) dialog;
                            activityDialog.releaseDialog();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
                // Clearing under the same lock used by bindDialog and unBindDialog keeps a
                // concurrent add from being lost in the middle of the loop.
                dialogs.clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no weex host it enters the app at once. Otherwise it starts two independent requests:
     * protocol URLs, whose result is only stored, and the theme update, which alone decides
     * between startFinish and a retry dialog. isAct is passed through unchanged.
     */
    private void getTemplate(final boolean isAct) {

        if (AppApi.getAppServiceImpl().getWeexHost() == null) {
            startFinish(isAct);
            return;
        }
        /**
         * 拉取协议链接列表
         */
        ServiceHolder.getAppHelper().requestProtocolUrls(new RequestDataCallback<ProtocolUrlListP>() {
            @Override
            public void dataCallback(ProtocolUrlListP protocolList) {
                super.dataCallback(protocolList);
                // A failed protocol request leaves the weex adapter's URLs as they were and does
                // not block start-up.
                if (protocolList != null && protocolList.isErrorNone()) {
                    RuntimeData.getInstance().getWeexAdapter().setProtocolUrls(protocolList.getProtocol_urls());
                }
            }
        });

        /**
         * 检查资源,成功后进入主页,失败提示重试
         */
        ServiceHolder.getAppHelper().getAppSettings().requestThemeUpdate(true, new RequestDataCallback<Boolean>() {
            @Override
            public void dataCallback(Boolean aBoolean) {
                super.dataCallback(aBoolean);
                if (aBoolean) {
                    startFinish(isAct);
                } else {
                    // Retrying calls getTemplate again, which re-issues both requests; the cancel
                    // label is empty and there is no retry limit.
                    showAlertDialog("", "网络不给力,请重试", "重试", "", new DialogCallback() {
                        @Override
                        public void confirm(Dialog dialog) {
                            getTemplate(isAct);
                        }
                    });
                }
            }
        });

    }

    /**
     * 初始化Handler
     */
    private synchronized void initHandler() {
        // Synchronized so that only one Handler is created; the no-argument Handler binds to the
        // looper of the thread that first calls this.
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    netUnable();
                }
            };
        }
    }

    /**
     * 界面停止,通知正在显示的Dialog
     */
    private void onStopedToDialogs() {
        // Only showing BaseActivityDialogs are told the activity paused; nothing is removed from
        // the list.
        if (dialogs == null) {
            return;
        }
        synchronized (dialogs) {
            for (Dialog dialog : dialogs) {
                if (!dialog.isShowing()) {
                    continue;
                }
                if (dialog instanceof BaseActivityDialog) {
                    BaseActivityDialog activityDialog = (BaseActivityDialog) dialog;
                    activityDialog.onActivityPaused();
                }
            }
        }
    }

    private void showMessagenetUnable() {
        // The spinner is hidden first so it does not stay above the dialog.
        hideProgress();
        showAlertDialog("", "当前网络差，加载数据失败", "重试", "网络设置", new DialogCallback() {

            @Override
            public void cancel(Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Uses the check request code, so coming back from settings reruns the whole
                // start-up flow.
                Util.openSetting(OPEN_NETSETTING_CHECK);
            }

            @Override
            public void confirm(Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                appStart();
            }

        });
    }

    private void showOpenNetProgress(int msg, int time) {
        // Only one delayed network check may be pending at a time.
        cancelTimer();
        if (RuntimeData.getInstance().isNetUsable) {
            hideProgress();
        } else {
            initHandler();
            // A zero time shows no spinner, and the what=1 message then goes out with no delay.
            if (time > 0) {
                showProgress(msg, false, true);
            }
            // Example: time=10 gives 10000 ms; netUnable then runs, and it returns without a
            // dialog if the network came back.
            handler.sendEmptyMessageDelayed(1, time * 1000);
        }
    }

    /**
     * App启动流程,只执行一次
     */
    public synchronized void appStart() {
        MLog.i("kelvo", "CoreActivity appStart hasAppStart:" + hasAppStart);
        // The flag check, together with synchronized, makes repeated calls no-ops until something
        // resets hasAppStart.
        if (hasAppStart) return;
        hasAppStart = true;
        //动态底部标签且使用zip包时,检查本地资源
        if (RuntimeData.getInstance().getAppConfig().isDynamicTab() && RuntimeData.getInstance().getAppConfig().isUseZip()) {
            // If app.json is missing, theme version "0" is stored and start-up goes on. If it
            // exists but cannot be parsed, a progress dialog is shown, the file is removed and
            // start-up runs again as if it were missing.
            if (!FileUtil.isFileExists(WeexUtil.getWeexJsPath() + "/dist/app.json")) {
                RuntimeData.getInstance().setThemeVersion("0");
            } else {
                if (Util.getAnalysisZipJson() == null) {//解析本地Zip
                    showProgress("正在加载数据");
                    FileUtil.deleteFile(WeexUtil.getWeexJsPath() + "/dist/app.json");
                    // The reset is needed, or the recursive call would return at once; with
                    // app.json deleted, the recursion takes the "0" branch, so it recurses only
                    // once.
                    hasAppStart = false;
                    appStart();
                    return;
                }
            }
        }
        if(RuntimeData.getInstance().isNetUsable){
                // When isAct is true, the general request is skipped and the template check starts
                // directly.
                if(RuntimeData.getInstance().isAct()){
                    getTemplate(true);
                }else{
                    ServiceHolder.getAppHelper().requestGeneral(new RequestDataCallback<GeneralResultP>(false, true) {
                                @Override
                                public void dataCallback(GeneralResultP result) {
                                    // Three outcomes: null means a network failure, errorNone goes
                                    // on to the template check, and anything else shows the
                                    // server's error reason with retry/exit.
                                    if (result != null) {
                                        if (result.isErrorNone()) {
                                            getTemplate(true);
                                        } else {
                                            hideProgress();
                                            showAlertDialog("", result.getError_reason(), "重试", "退出", new DialogCallback() {
                                                @Override
                                                public void cancel(Dialog dialog) {
                                                    // Exit resets app state through the helper and then
                                                    // ends the process.
                                                    ServiceHolder.getAppHelper().resetApp();
                                                    System.exit(0);
                                                }

                                                @Override
                                                public void confirm(Dialog dialog) {
                                                    // Retry goes through netCallback because hasAppStart
                                                    // is still true here, so calling appStart directly
                                                    // would be ignored.
                                                    netCallback();
                                                }
                                            });
                                        }
                                    } else {
                                        showMessagenetUnable();
                                        hasAppStart=false;
                                    }

                                }

                            });
                }

        }else{
            // Offline with no weex host, it waits for the network: netUnable shows the prompt, and
            // the "appStart" registration calls this activity's netCallback on recovery.
            if (AppApi.getAppServiceImpl().getWeexHost() == null) {
                netUnable();
                RuntimeData.getInstance().registerNetCallback("appStart", this);
            }else{
                // Offline with a weex host, the app can still start from local resources, unless
                // zip tabs are in use and app.json is absent.
                if (RuntimeData.getInstance().getAppConfig().isDynamicTab() && RuntimeData.getInstance().getAppConfig().isUseZip() && !FileUtil.isFileExists(WeexUtil.getWeexJsPath() + "/dist/app.json")) {
                    showMessagenetUnable();
                } else {
                    startFinish(RuntimeData.getInstance().isAct());
                }
            }

        }

    }

    /**
     * 切换中英文
     *
     * @param context
     */
    @Override
    public void attachBaseContext(Context context) {
        // The locale is applied to the base context before super; the image loader is then
        // initialised with the application context and the image cache path.
        super.attachBaseContext(LocalManageUtil.setLocal(context));
        ImageLoader.getInstance().init(getApplicationContext(), FileUtil.getImageCachePath());
    }

    /**
     * The method-level lock guards the lazy creation of the list; the list lock guards the add
     * against the other list users.
     */
    public synchronized void bindDialog(Dialog dialog) {
        if (dialogs == null) {
            dialogs = new ArrayList<>();
        }
        synchronized (dialogs) {
            dialogs.add(dialog);
        }
    }

    /**
     * 主动取消进度框
     */
    public void cancelProgress() {
        // Unlike hideProgress, this also tells each registered widget to hide its own progress.
        hideProgress();
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.hideProgress();
            }
        }
    }

    /**
     * 取消Toast
     */
    public void cancelToast() {
        ToastUtil.getInstance().cancelToast();
    }

    /**
     * Only dismisses the dialog; it stays in the dialogs list until unBindDialog or
     * dismissDialogs.
     */
    public void dismissSelfDialog(Dialog dialog) {
        synchronized (dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first calls the application's check(false), then dispatches normally.
        CoreApplication.getApplication().check(false);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 错误信息
     */
    public void error(String msg) {
        // Only hides progress; msg is not shown.
        hideProgress();
    }

    @Override
    public void finish() {
        // Cleans up before super.finish: spinner, bound dialogs, and both net-callback
        // registrations, so that recovery callbacks do not reach a finished activity.
        hideProgress();
        dismissDialogs();
        RuntimeData.getInstance().unRegisterNetCallback("net_unable");
        RuntimeData.getInstance().unRegisterNetCallback("appStart");
        super.finish();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Activity结果回调
     *
     * @return
     */
    public ActivityResultListener getActivityResult() {
        return activityResult;
    }

    public String getClassName() {
        return className;
    }

    public BaseFragment2 getFragment() {
        return fragment;
    }

    /**
     * 获得请求数据
     *
     * @return
     */
    public <T> T getParam() {
        Intent intent = this.getIntent();
        return ServiceHolder.getAppHelper().getIntentValue(intent);
    }

    public String getParamStr() {
        return ServiceHolder.getAppHelper().getIntentExtra(getIntent());
    }

    public BasePresenter getPresenter() {
        // An explicit presenter wins, then the widget's presenter, then null.
        if (this.presenter != null) return this.presenter;
        if (iWidget != null) return iWidget.getPresenter();
        return null;
    }

    public String getResString(int id) {
        return getString(id);
    }

    /**
     * 界面跳转
     *
     * @see goTo
     */
    public void goTo(Class<? extends Activity> clazz) {
        // Passes a null form and request code -1 to startActivityForm.
        goTo(clazz, -1);
    }

    public void goTo(Class<? extends Activity> clazz, String str) {
        ServiceHolder.getAppHelper().startActivityWithExtra(clazz, str);
    }

    public void goTo(Class<? extends Activity> clazz, Form form) {
        goTo(clazz, form, -1);
    }

    public void goTo(Class<? extends Activity> clazz, Form form, int code) {
        ServiceHolder.getAppHelper().startActivityForm(this, clazz, form, false, code);
    }

    /**
     * 界面跳转
     *
     * @param code 请求码
     */
    public void goTo(Class<? extends Activity> clazz, int code) {
        goTo(clazz, null, code);
    }

    /**
     * @param requestCode 请求码
     * @see goToForResult
     */
    public void goToForResult(Class<? extends Activity> clazz, int requestCode) {
        ServiceHolder.getAppHelper().startActivityForResult(clazz, requestCode);
    }

    public void goToForResult(Class<? extends Activity> clazz, Form form, int code) {
        ServiceHolder.getAppHelper().startActivityWithForm(clazz, form, code);
    }

    public void goToForResult(Class<? extends Activity> clazz, String str, int code) {
        ServiceHolder.getAppHelper().startActivityWithTitle(clazz, str, code);
    }

    public void hideProgress() {
        MLog.i("coreActivity", "hideProgress");
        // Cancels the delayed spinner if one is scheduled and dismisses any loading dialog already
        // shown; the 3-second cancelable runnable from showProgress is not removed.
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable.cancel = true;
            progressRunnable = null;
        }
        LoadingDialog.dismissLoading();
    }

    /**
     * 判断是否有Dialog显示
     *
     * @return boolean true:有Dialog显示 false:没有Dialog显示
     */
    public boolean isCurrentShowDialog() {
        if (dialogs == null) {
            return false;
        }
        boolean is = false;
        // Scans without taking the dialogs lock.
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                is = true;
                break;
            }
        }
        return is;
    }

    @Override
    public void netCallback() {
        // Called by RuntimeData when the network recovers after the "appStart" registration, by
        // the error-dialog retry, and after returning from the check settings screen; it resets
        // the flag so that start-up runs again.
        hasAppStart = false;
        appStart();
    }

    public synchronized void netUnable() {
        // Calls off the main thread are dropped; the Handler path reaches here on the thread that
        // created the Handler.
        if (!Util.isMainThread()) return;
        if (isShowNetUnable) return;
        // The flag is set after the connectivity check. When the network is available it is not
        // set and no dialog is shown.
        if (Util.isNetworkAvailable()) {
            return;
        }
        isShowNetUnable = true;
        hideProgress();
        // A cancel of -1 becomes an empty cancel label in the int overload of showAlertDialog.
        final Dialog dialog = showAlertDialog(R.string.dialog_title_err_net, R.string.net_unable_prompt, R.string.net_unable_open_netsetting, -1, new DialogCallback() {

            @Override
            public void confirm(Dialog dialog) {
                // Cleared before opening settings so a later loss of network can prompt again.
                isShowNetUnable = false;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Util.openSetting(OPEN_NETSETTING);
            }

        });
        // On recovery, RuntimeData calls this to close the prompt, stop the pending check and the
        // spinner, and allow future prompts.
        RuntimeData.getInstance().registerNetCallback("net_unable", new NetCallback() {
            @Override
            public void netCallback() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelTimer();
                hideProgress();
                isShowNetUnable = false;
            }
        });
    }

    /**
     * A lighter alternative to netUnable: a toast with no dialog and no net callback.
     */
    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.i("kelvo", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The two settings request codes are handled here and never reach activityResult or the
        // presenter.
        if (requestCode == OPEN_NETSETTING) {
            showOpenNetProgress(R.string.net_unable_opening_net, 10);
            return;
        }
        if (requestCode == OPEN_NETSETTING_CHECK) {
            showProgress(R.string.loading, false, true);
            netCallback();
            return;
        }
        if (activityResult != null) {
            activityResult.onActivityResult(requestCode, resultCode, data);
        }
        MLog.i("kelvo", "presenter:" + presenter + " activityResult:" + activityResult);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 创建Widget并注册
     */
    public void onAfterCreate(Bundle savedInstanceState) {
        // A null widget is ignored by registerWidget; addViewAction runs last, after the widget
        // has received the intent.
        registerWidget(iWidget = onCreateWidget());
        if (iWidget != null) iWidget.onIntent(this.getIntent());
        addViewAction();
    }

    /**
     * 在onCreate/onCreateContent/onAfterCreate调用之前,进行一些初始化操作
     */
    public void onBeforeCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; at this point iWidget is normally still null, so presenter
        // is usually whatever setPresenter stored.
        presenter = getPresenter();
        if (iWidget != null) {
            presenter = iWidget.getPresenter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLazyRuntimeData) {
            RuntimeData.getInstance().initLazy();
        }
        TAG = getClass().getName();
        // The window feature must be requested before any content is set, so it comes before
        // onCreateContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        XMLName = getClass().getName().toLowerCase();
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        RuntimeData.getInstance().setCurrentClassName(getClass().getSimpleName());
        // The activity registers itself as current here and again in onResume.
        RuntimeData.getInstance().setCurrentActivity(this);
        setRequestedOrientation();
        onCreateContent(savedInstanceState);
        onAfterCreate(savedInstanceState);
        // The widget only exists after onAfterCreate, so its presenter can be picked up only at
        // this point, and init is called last.
        if (presenter == null && iWidget != null) presenter = iWidget.getPresenter();
        if (presenter != null) presenter.init(this);
    }

    /**
     * 加载布局
     */
    public void onCreateContent(Bundle savedInstanceState) {
    }

    public CoreWidget onCreateWidget() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending what=1 from calling netUnable on a destroyed
        // activity.
        cancelTimer();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        hideProgress();
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onDestroy();
            }
            widgetSet.clear();
            widgetSet = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean is = false;
        // Order: registered widgets first, then the fragment; super.onKeyDown runs only if neither
        // consumed the key.
        if (onKeyDownWidget(keyCode, event)) {
            is = true;
        }
        if (!is && fragment != null) {
            if (fragment.onKeyDownWidget(keyCode, event)) {
                is = true;
            }
        }
        if (!is) {
            return super.onKeyDown(keyCode, event);
        }
        return is;
    }

    public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
        if (widgetSet == null) {
            return false;
        }
        boolean is = false;
        for (CoreWidget widget : widgetSet) {
            // Once a widget consumes the key, the remaining widgets still receive it, but their
            // results are ignored.
            if (is) {
                widget.onKeyDown(keyCode, event);
                continue;
            }
            if (widget.onKeyDown(keyCode, event)) {
                is = true;
            }
        }
        return is;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean is = false;
        // A showing loading dialog consumes the key-up (e.g. back closes the spinner instead of
        // the screen); widgets and the fragment then do not see it.
        if (LoadingDialog.isLoadingShowing()) {
            hideProgress();
            cancelProgress();
            is = true;
        }
        if (!is && onKeyUpWidget(keyCode, event)) {
            is = true;
        }
        if (!is && fragment != null) {
            if (fragment.onKeyUpWidget(keyCode, event)) {
                is = true;
            }
        }
        if (!is) {
            return super.onKeyUp(keyCode, event);
        }
        return is;
    }

    public boolean onKeyUpWidget(int keyCode, KeyEvent event) {
        if (widgetSet == null) {
            return false;
        }
        boolean is = false;
        for (CoreWidget widget : widgetSet) {
            if (is) {
                widget.onKeyUp(keyCode, event);
                continue;
            }
            if (widget.onKeyUp(keyCode, event)) {
                is = true;
            }
        }
        return is;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the intent makes later getIntent, getParam and getParamStr read the new one.
        setIntent(intent);
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onNewIntent(intent);
            }
        }
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        MLog.i("activity", "onPause");
        super.onPause();
        // On pause: toast cancelled, statistics paused, spinner hidden, then widgets notified.
        cancelToast();
        if (isNeedStatistical) {
            MobclickAgent.onPause(this);
        }
        hideProgress();
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onPause();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the results on to EasyPermissions, with this activity and the helper waiting on a
        // permission answer (the holder the app's EasyPermissions build reported to) as receivers.
        Object waiting = pub.devrel.easypermissions.lv_2.lv;
        // Every result is passed to EasyPermissions with this activity as one receiver; the
        // lv_2.lv object is added as a second receiver only when it is non-null.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                waiting != null ? new Object[]{CoreActivity.this, waiting} : new Object[]{CoreActivity.this});
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onRestart();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        MLog.i("kelvo", "app重启 CoreActivity onRestoreInstanceState");
        // Any state restore finishes this activity through the helper instead of rebuilding the
        // screen.
        ServiceHolder.getAppHelper().finishActivity(this);
    }

    @Override
    public void onResume() {
        MLog.i("activity", "onResume");
        super.onResume();
        // Marks itself current again, since another activity may have taken over while this one
        // was in the background.
        RuntimeData.getInstance().setCurrentActivity(this);
        if (isNeedStatistical) {
            MobclickAgent.onResume(this);
        }
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onResume();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Showing dialogs are told about the pause before the spinner is hidden and widgets are
        // stopped.
        onStopedToDialogs();
        hideProgress();
        if (widgetSet != null) {
            for (CoreWidget c : widgetSet) {
                c.onStop();
            }
        }
    }

    /**
     * 注册监听Widget,在onDestroy会自动处理
     *
     * @param widget
     */
    public void registerWidget(CoreWidget widget) {
        if (widgetSet == null) {
            widgetSet = new HashSet<>();
        }
        // Null widgets are ignored, and the set keeps each widget once.
        if (widget != null && !widgetSet.contains(widget)) {
            widgetSet.add(widget);
        }
    }

    public void requestDataFinish() {
        hideProgress();
    }

    /**
     * 动态WEEX标签资源包下载完毕,APP界面进入主页
     *
     * @param isAct
     */
    public void startFinish(boolean isAct) {
    }

    public void setActivityResult(ActivityResultListener activityResult) {
        this.activityResult = activityResult;
    }

    public void setFragment(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    public void setNeedStatistical(boolean isNeedStatistical) {
        this.isNeedStatistical = isNeedStatistical;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void setRequestedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
    }

    /**
     * 设置关闭,并返回数据
     */
    public void setResult() {
        // Same as setResult("") — returns RESULT_OK with an empty "str" extra and finishes.
        setResult("");
    }

    /**
     * 设置关闭,并返回数据
     *
     * @param str 返回的数据
     */
    public void setResult(String str) {
        // The result always uses RESULT_OK with the text under the "str" key, and the activity
        // finishes right after.
        Intent data = new Intent();
        data.putExtra("str", str);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Same result as setResult() but the activity stays open.
     */
    public void setResultNoFinish() {
        Intent data = new Intent();
        data.putExtra("str", "");
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * 显示带标题,提示语的Dialog
     *
     * @param title    标题
     * @param message  提示语
     * @param ok       确定的文字资源
     * @param cancel   取消的文字资源
     * @param callback Dialog按钮的回调
     * @return Dialog
     */
    public Dialog showAlertDialog(int title, int message, final int ok, final int cancel, final DialogCallback callback) {
        // A negative ok or cancel id gives an empty label, e.g. cancel=-1 gives ""; title and
        // message are always resolved, so they must be valid ids.
        return showAlertDialog(getString(title), getString(message), ok > -1 ? getString(ok) : "", cancel > -1 ? getString(cancel) : "", callback);
    }

    /**
     * 显示带标题,提示语的Dialog
     *
     * @param title    标题
     * @param message  提示语
     * @param ok       确定
     * @param cancel   取消
     * @param callback Dialog按钮的回调
     * @return Dialog
     */
    public Dialog showAlertDialog(String title, String message, String ok, String cancel, DialogCallback callback) {
        // Returns null when the activity is not usable, so callers must handle a null dialog;
        // dialogs built here are not added to the bound list.
        if (!Util.isActivityUseable(this)) {
            return null;
        }
        ConfirmDialog2 dialog = new ConfirmDialog2(this, title, message);
        dialog.setCancelText(cancel);
        dialog.setConfirmText(ok);
        dialog.setCallback(callback);
        dialog.setCanceledOnTouchOutside(netUnableCanCancel);
        dialog.show();
        return dialog;
    }

    public void showProgress() {
        // Defaults: empty text, cancelable, and the delayed path.
        showProgress("", true, false);
    }

    public void showProgress(int msg) {
        showProgress(getResString(msg));
    }

    public void showProgress(int msg, boolean cancel) {
        showProgress(getResString(msg), cancel, false);
    }

    public void showProgress(int msg, boolean cancel, boolean isSsy) {
        showProgress(getString(msg), cancel, isSsy);
    }

    public void showProgress(boolean isSsy) {
        showProgress("", true, isSsy);
    }

    /**
     * 显示加载框
     *
     * @param msg 加载文案
     */
    public void showProgress(String msg) {
        showProgress(msg, true, false);
    }

    public void showProgress(String msg, boolean cancel) {
        showProgress(msg, cancel, false);
    }

    public void showProgress(String msg, boolean cancel, boolean isSsy) {
        // isSsy true shows the loading dialog at once; false schedules it for 2000 ms later, so a
        // request that calls hideProgress within 2 s never shows a spinner.
        if (isSsy) {
            if (!Util.isActivityUseable(this)) return;
            LoadingDialog.show(this, msg, cancel);
        } else {
            initHandler();
            // Replaces progressRunnable; an earlier runnable still posted is not removed from the
            // handler.
            progressRunnable = new ProgressRunnable(msg, cancel);
            handler.postDelayed(progressRunnable, 2000);
            Runnable tmpRunnable = new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.setCancelable2(true);
                }
            };
            // Three seconds later the loading dialog is made cancelable, whatever the cancel
            // argument was.
            handler.postDelayed(tmpRunnable, 3000);
        }
    }

    /**
     * Inner class that reads the activity's progressRunnable field; run shows the dialog through
     * the immediate path, so it does not schedule itself again.
     */
    public class ProgressRunnable implements Runnable {
        private String msg;
        public boolean cancel;

        public ProgressRunnable(String msg, boolean c) {
            this.msg = msg;
            this.cancel = c;
        }

        @Override
        public void run() {
            // Null means hideProgress ran after this was posted, so nothing is shown.
            if (progressRunnable == null) {
                return;
            }
            showProgress(msg, cancel, true);
        }
    }

    public void showToast(int msg) {
        showToast(getResString(msg));
    }

    public void showToast(String msg) {
        ToastUtil.getInstance().showToast(this, msg);
    }

    public synchronized void unBindDialog(Dialog dialog) {
        if (dialogs == null) {
            return;
        }
        synchronized (dialogs) {
            // Removes one occurrence; does nothing if no dialog was ever bound.
            dialogs.remove(dialog);
        }
    }

    /**
     * Empty hook called at the end of onAfterCreate, once the widget is registered.
     */
    public void addViewAction() {
    }


}
