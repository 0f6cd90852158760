package app.api2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.api.AppNavigator;
import app.api.AppSettingsApi;
import app.api.LocalSettingsApi;
import app.api.ServiceHolder;

import broadcast.BroadcastHelper;

import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.form.Form;
import com.app.model.form.PayForm;
import com.app.model.form.TabbarForm;
import com.app.model.form.WebForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.app.util.Util;

import app.download.DialogData;

import host.PageHost;

import java.util.HashMap;

import org.json.JSONObject;

import result.ResultMap;

import callback.WeexCallback;

public abstract class UrlHandler implements AppSettingsApi {
    /**
     * Read from outside only through the static getHost.
     */
    public PageHost host;
    /**
     * Filled in the constructor; nearly every page-opening method dereferences it, so it must be
     * non-null before they run.
     */
    public AppNavigator activityManager = null;

    /**
     * openUrlWithSource calls this with returnType and callback null and post and isSync false,
     * and passes the source URL as aid.
     */
    public abstract void dispatchRequest(String url, String aid, String returnType, WeexCallback callback, boolean post, boolean isSync);

    public abstract boolean handleAlipaySdkPay(PayForm payForm);

    public abstract boolean handleWeixinSdkPay(PayForm payForm);

    @Override
    public abstract String convertUrl(String url);

    public UrlHandler() {
        // A no-argument Handler binds to the constructing thread's Looper, so the constructor has
        // to run on a thread that has one, usually the main thread.
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            DialogData data = (DialogData) msg.obj;
                            getHost(UrlHandler.this);
                            // dialog messages are not handled
                            throw new NullPointerException();
                        }
                        break;

                    // Message 2 carries a DialogData whose file path is handed to Util.openAPK
                    // with the RuntimeData context.
                    case 2:
                        if (msg.obj != null) {
                            DialogData data = (DialogData) msg.obj;
                            Util.openAPK(RuntimeData.getInstance().getContext(), data.getFilePath());
                        }
                        break;
                }
            }

        };

        // Set after the Handler, so the navigator is read from ServiceHolder each time a handler
        // is built.
        activityManager = ServiceHolder.getAppHelper();
    }

    public AppNavigator getActivityManager() {
        return activityManager;
    }

    @Override
    public boolean isPaymentResultUrl(String location) {
        boolean isPayed = false;
        if (!TextUtils.isEmpty(location)) {
            if (location.indexOf("payments/success") > -1) {
                isPayed = true;
                sendReloadBroadcast();
            }
            if (location.contains("mcashier.95516.com")) {
                isPayed = true;
            }
            if (location.contains("close=1")) {
                isPayed = true;
            }
        }
        return isPayed;
    }

    /**
     * Sends nothing unless isInWebActivity holds; the broadcast goes out through BroadcastHelper
     * with the RuntimeData context.
     */
    public final void sendReloadBroadcast() {
        if (isInWebActivity()) {
            Intent intent = new Intent();
            intent.setAction("action.com.google.web.load");
            BroadcastHelper.getInstance(RuntimeData.getInstance().getContext()).sendBroadcast(intent);
        }
    }

    public void openTabbarUrl(String url) {
        TabbarForm tabbarForm = new TabbarForm();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("name", url);
        String param = url.replace("tabbar://", "");
        String[] values = param.split("&");

        for (String stbs : values) {
            String[] stbsvalue = stbs.split("=");
            if (2 == stbsvalue.length) {
                params.put(stbsvalue[0], stbsvalue[1]);
            }
        }

        tabbarForm.setParams(params);

        // With no main activity configured, the form is built but nothing opens.
        if (activityManager.getAppConfig2().mainActivity == null) {
            return;
        }

        // Both branches use NEW_TASK|CLEAR_TASK. The third argument is true only when the current
        // activity is not the main activity.
        if (activityManager.getCurrentActivity().getClass().getCanonicalName()
                .equals(activityManager.getAppConfig2().mainActivity.getCanonicalName())) {
            activityManager.startActivityFormFlags(activityManager.getAppConfig2().mainActivity, tabbarForm, false, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            activityManager.startActivityFormFlags(activityManager.getAppConfig2().mainActivity, tabbarForm, true, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    @Override
    public void getLocation(RequestDataCallback<Location> callback) {

    }

    @Override
    public LocalSettingsApi getLocalSettings() {
        return RuntimeData.getInstance().getWeexAdapter();
    }

    /**
     * Runs fetchIfLoggedIn only when the stored sid is null or differs. A null sid never
     * overwrites the stored one but still triggers the fetch. The callback always gets status true
     * and the sid as passed, whether or not anything changed. For example, stored "a" and new "a"
     * skip the fetch but still call back.
     */
    @Override
    public void updateSid(String sid, WeexCallback callback) {
        MLog.d("ansen", "111 updateSid调用了");
        MLog.d("ansen", "当前sid:" + RuntimeData.getInstance().getSid() + " 新的sid:" + sid);
        if (RuntimeData.getInstance().getSid() == null || !RuntimeData.getInstance().getSid().equals(sid)) {

            if (sid != null) {
                RuntimeData.getInstance().setSid(sid);
            }
            fetchIfLoggedIn();
        }

        if (callback != null) {
            ResultMap result = new ResultMap();
            result.put("status", true);
            callback.weexCallback(sid, result);
        }
    }


    public void openFormPage(Class<? extends Activity> activity, Form form) {
        openFormPageWithAnimation(activity, form, false);
    }

    public void openPage(Class<? extends Activity> activity) {
        openFormPageWithAnimation(activity, null, false);
    }

    /**
     * Passes -1 as the flags value; openPageWithFlags is the variant that passes real flags.
     */
    public void openFormPageWithAnimation(Class<? extends Activity> activity, Form form,
                                          boolean mayFinish) {

        activityManager.startActivityFormFlags(activity, form, mayFinish, -1);
    }

    /**
     * Goes through startActivityWithForm with a request code instead of startActivityFormFlags.
     */
    public void openFormForResult(Class<? extends Activity> activity, Form form, int requestCode) {
        activityManager.startActivityWithForm(activity, form, requestCode);
    }

    public void openPageWithFlags(Class<? extends Activity> activity, int flags) {
        activityManager.startActivityFormFlags(activity, null, false, flags);
    }


    public void startActivityForResult(Class<? extends Activity> activity, int requestCode) {
        activityManager.startActivityForResult(activity, requestCode);
    }

    public void startActivityWithParam(Class<? extends Activity> activity, String param, int requestCode) {
        activityManager.startActivityWithTitle(activity, param, requestCode);
    }

    public void startActivityWithData(Class<? extends Activity> activity, String data) {
        activityManager.startActivityWithExtra(activity, data);
    }


    @Override
    public void openUrl(String url) {
        openUrlWithSource(url, null);
    }

    /**
     * openUrl reaches this with a null source.
     */
    public void openUrlWithSource(String url, String sourceUrl) {

        dispatchRequest(url, sourceUrl, null, null, false, false);

    }

    /**
     * The form argument is not read. Only the refresh action is sent through the navigator with a
     * null second argument.
     */
    public void refreshWeex(Form form) {
        Intent intent = new Intent();
        intent.setAction("action.weex.js.refresh");
        activityManager.sendIntent(intent, null);
    }

    /**
     * The RuntimeData context need not be an Activity, and Android needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity from a non-activity context. The caller's intent is changed in place.
     */
    public final void startIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * number is joined into the URI as given.
     */
    public void dialPhone(String phone) {
        Uri tel = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, tel);
        startIntent(intent);
    }

    @Override
    public void openExternalUrl(String locationUrl) {
        if (TextUtils.isEmpty(locationUrl)) {
            return;
        }

        // Any failure, such as no app able to handle the URI, is swallowed and nothing opens.
        try {
            Uri uri = Uri.parse(locationUrl);
            Intent externalIntent = new Intent(Intent.ACTION_VIEW, uri);
            externalIntent.setData(uri);
            startIntent(externalIntent);
        } catch (Exception e) {
        }
    }

    @Override
    public void logRedirect(String URL) {
        MLog.d("cody webviewRedirect", URL);
    }

    /**
     * share/ and config/ match by prefix; every other command must match exactly. Any exception,
     * such as a null URL, param that isn't JSON or a missing required key, is logged and gives
     * false.
     */
    public boolean handleAppScheme(String URL, final String param, final WeexCallback callback) {
        try {
            if (URL.startsWith("app://share/")) {
                ShareB shareB = new ShareB();
                shareB.setUri(URL);
                shareB.callback = callback;
                MLog.e("ansen", "param:" + param);
                // title, url and content are required and icon is optional. A param lacking
                // app_share_content throws here, so onShare is never called and the method returns
                // false.
                JSONObject jo = new JSONObject(param);
                shareB.title = jo.getString("app_share_title");
                shareB.url = jo.getString("app_share_url");
                shareB.content = jo.getString("app_share_content");
                if (jo.has("icon")) {
                    shareB.icon = jo.getString("icon");
                }
                onShare(shareB);
                return true;
            } else if (URL.startsWith("app://config/")) {
                onCustomEvent(URL, callback);
                return true;
            } else if (URL.startsWith("app://users/login_success")) {
                MLog.i("ansen", "openDb 登录成功:" + param);
                // openDatabase runs before the user id is stored, so if it throws the id stays
                // unset and false comes back.
                String user_id = new JSONObject(param).getString("user_id");
                openDatabase(user_id);
                RuntimeData.getInstance().setUserId(user_id);
                return true;
            } else if (URL.equals("app://network/status")) {

                // Consumed even with no callback; the status comes from RuntimeData.isNetUsable.
                ResultMap result = new ResultMap();
                if (callback != null) {
                    boolean status = RuntimeData.getInstance().isNetUsable;
                    result.put("status", status);
                    callback.weexCallback(URL, result);
                }
                return true;
            } else if (URL.equals("app://network/setting")) {
                Util.openSetting(0);
                return true;
            } else if (URL.equals("app://soft_versions/upgrade")) {
                getActivityManager().setNetworkEnabled(true);
                return true;
            } else if (URL.equals("app://theme/update")) {

                // With zip use turned off, the command is consumed without reading param.
                if (!getActivityManager().getAppConfig2().isUseZip()) {
                    return true;
                }
                JSONObject jo = new JSONObject(param);
                // A client update takes priority, and the theme version is compared only when
                // android_stable_version is not newer. Stable 12 against version_code 10 takes
                // this branch and skips the theme check.
                if (jo.getInt("android_stable_version") > RuntimeData.getInstance().getAppConfig().version_code) {
                    //update the client
                    Boolean checkUpdate_doing = (Boolean) getActivityManager().getPreference("checkUpdate_doing", false);
                    // checkUpdate_doing keeps a second update from starting; this class never
                    // clears it.
                    if (checkUpdate_doing == null || !checkUpdate_doing) {
                        getActivityManager().putPreference("checkUpdate_doing", new Boolean(true));
                        getActivityManager().setNetworkEnabled(false);
                    }
                } else if (jo.getInt("client_theme_version") != Integer.parseInt(RuntimeData.getInstance().getThemeVersion())) {

                    // getTheme_doing marks a theme request in flight. The callback removes it
                    // whatever the outcome, and the page refreshes only on a true result.
                    Boolean getTheme_doing = (Boolean) getActivityManager().getPreference("getTheme_doing", false);
                    if (getTheme_doing == null || !getTheme_doing) {
                        getActivityManager().putPreference("getTheme_doing", new Boolean(true));
                        requestThemeUpdate(true, new RequestDataCallback<Boolean>() {

                            @Override
                            public void dataCallback(Boolean obj) {
                                super.dataCallback(obj);
                                if (obj != null && obj) {
                                    refreshWeex(null);
                                }
                                getActivityManager().removePreference("getTheme_doing");
                            }
                        });
                    }

                }


                return true;
            } else if (URL.equals("app://software/info")) {
                if (callback != null) {
                    ResultMap result = new ResultMap();
                    result.put("version_code", Util.getVersionCode(getActivityManager().getContext2()));
                    result.put("version_name", Util.getVersionName(getActivityManager().getContext2()));
                    result.put("app_name", Util.getAppName(getActivityManager().getContext2()));
                    callback.weexCallback(URL, result);
                }
                return true;
            } else if (URL.equals("app://go_back")) { // 返回上一级页面
                // The reload broadcast is sent before finishing, and the main activity is never
                // finished here.
                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                sendReloadBroadcast();
                if (null != activity && !isMainActivityCurrent()) {
                    activity.finish();
                }
                return true;
            } else if (URL.equals("app://mob/event")) {
                // Answers with a null result and does nothing else.
                if (callback != null) {
                    callback.weexCallback(URL, null);
                }
                return true;
            }
        } catch (Exception e) {
            MLog.e("分享", e.toString());
        }
        return false;
    }

    /**
     * The scheme checks come first. After that, a payment_type parameter wins over action_type,
     * and every payment branch returns true whatever its handler returns.
     */
    @Override
    public boolean handleUrlOverride(String URL) {
        try {
            MLog.i("ansen", "拦截处理url:" + URL);
            if (URL.startsWith("tel:") || URL.startsWith("mailto:")
                    || URL.startsWith("geo:")) {
                startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
                return true;
            } else if (URL.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RuntimeData.getInstance().getCurrentActivity().startActivity(intent);
                return true;
            } else if (URL.contains("alipays://platformapi")) {
                Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                aliPayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                RuntimeData.getInstance().getCurrentActivity().startActivity(aliPayIntent);
                return true;
            }
            // Uri.getQueryParameter throws UnsupportedOperationException on an opaque URI other
            // than the schemes above; it is caught and gives false.
            Uri uri = Uri.parse(URL);
            String payType = uri.getQueryParameter("payment_type");
            String actionType = uri.getQueryParameter("action_type");
            String orderId = uri.getQueryParameter("order_id");
            String userId = uri.getQueryParameter("uid");

            MLog.v("ansen", "payType:" + payType + " shouldOverrideUrlLoading:" + URL);
            if (!TextUtils.isEmpty(payType)) {
                if (payType.equals("alipay_wap") || payType.equals("alipay_sdk") || payType.equals("alipay")) {
                    PayForm payForm = new PayForm(URL, "alipay_sdk", orderId, 0.00D);
                    MLog.i("ansen", "111 开启支付宝支付");
                    handleAlipaySdkPay(payForm);
                } else if (payType.equals("alipay_acquire")) {
                    PayForm payForm = new PayForm(URL, payType, orderId, 0.00D);
                    handleAcquirePay(payForm);
                } else if (payType.equals("weixin") || payType.equals("weixin_sdk")) {
                    PayForm payForm = new PayForm(URL, "weixin_sdk", orderId, 0.00D);
                    handleWeixinSdkPay(payForm);
                } else if (payType.endsWith("balance")) {
                    PayForm payForm = new PayForm(URL, payType, orderId, 0.00D);
                    handleBalancePay(payForm);
                } else if (payType.equals("baidupay_alipay_h5") || payType.equals("baidupay_weixin_h5")) {
                    // These two types reload through openUrl, so they end up in dispatchRequest.
                    openUrl(URL);
                } else {
                    PayForm payForm = new PayForm(URL, payType, orderId, 0.00D);
                    handleOtherPay(payForm);
                }
            } else {
                // The download starts with an empty title and a dismissable dialog shown.
                if (null != actionType && actionType.equals("download")) {
                    DialogData data = new DialogData();
                    data.setUrl(URL);
                    data.setTitle("");
                    data.setDismissable(true);
                    data.setShowDialog(true);
                    ServiceHolder.getAppHelper().startDownloadService(data);
                    return true;
                } else if (null != actionType && actionType.equals("back_app")) {
                    // Falls to the final return true after finishing the current activity.
                    RuntimeData.getInstance().getCurrentActivity().finish();
                } else if (actionType != null) {//其他自定义actionType
                    // Any other action_type is left to the subclass hook, and its result is
                    // returned as is.
                    return handleCustomAction(actionType, userId);
                } else if (URL.contains("customer_messages/index")
                        && !RuntimeData.getInstance().getLoginStatus()) {
                } else {
                    // Reached only with no action_type and no logged-out customer_messages/index
                    // match. That logged-out case falls through to return true and is consumed
                    // with nothing opened.
                    return false;
                }

            }
            return true;
        } catch (Exception e) {
            // The stack trace prints only when MLog.debug is set; the URL is then reported as not
            // handled.
            if (MLog.debug) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 处理其他自定义的action,返回true,则终止链接的打开,否则继续
     */
    public boolean handleCustomAction(String actionType, String userId) {
        return false;
    }


    public boolean handleAcquirePay(PayForm payForm) {
        return false;
    }

    public boolean handleOtherPay(PayForm payForm) {

        return false;
    }

    public boolean handleBalancePay(PayForm payForm) {

        return false;
    }

    public void fetchIfLoggedIn() {
        // Needs both a cid and a sid; either one missing or empty skips uploadCid.
        if (!TextUtils.isEmpty(RuntimeData.getInstance().getCid()) && !TextUtils.isEmpty(RuntimeData.getInstance().getSid())) {
            uploadCid();
        }
    }

    @Override
    public void clearSession() {
        try {
            // A failure in the navigator is logged by message only and not rethrown.
            getActivityManager().clearSession();
        } catch (Exception e) {
            MLog.e("cody", e.getMessage());
        }
    }

    /**
     * After start-up: fetches the user's data when a session is already there.
     */
    @Override
    public void onPostInit() {
        fetchIfLoggedIn();
    }

    /**
     * Signs the session out (sid and user id cleared), shows content when there is one, and goes
     * back to the start screen in a fresh task.
     */
    @Override
    public void logoutUser(String showUiModel, String content) {
        // Cleared to empty rather than null, so fetchIfLoggedIn skips until a new sid arrives, and
        // any non-empty sid given to updateSid counts as a change.
        RuntimeData.getInstance().setSid("");
        RuntimeData.getInstance().setUserId("");
        if (!TextUtils.isEmpty(content)) {
            showToast(content);
        }
        // Without a configured start activity, the session is still cleared but no screen opens.
        Class<? extends Activity> start = RuntimeData.getInstance().getAppConfig().startActivity;
        if (start != null) {
            Intent intent = new Intent(RuntimeData.getInstance().getContext(), start);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startIntent(intent);
        }
    }

    @Override
    public void requestThemeUpdate(boolean isUpdate, RequestDataCallback<Boolean> callback) {
        // The caller's callback and isUpdate are wrapped together with this handler in a
        // ThemeDataCallback before being passed to onThemesLoaded.
        onThemesLoaded(new ThemeDataCallback(this, callback, isUpdate));
    }

    public static PageHost getHost(UrlHandler urlHandler) {
        return urlHandler.host;
    }

    @Override
    public void onNeedLogin(String return_url, String sign) {
        MLog.i("ansen", "needLogin:" + return_url);
        updateSid(return_url, null);
    }

    public void openWebPage(Class<? extends Activity> cls, String url, boolean flag) {
        WebForm form = new WebForm();
        form.setAllowSetTitle(true);
        // convertUrl goes first. Only an empty result falls back to the preference stored under
        // the raw url, read with flag.
        String pageUrl = convertUrl(url);
        if (TextUtils.isEmpty(pageUrl)) {
            pageUrl = getActivityManager().readPreference(url, flag);
            MLog.i("ansen", "url:" + pageUrl);
        }
        // a page of our server (a url:// page too) gets the common fields, the session among them
        if (pageUrl.indexOf(RuntimeData.getInstance().getCurrentServerUrl()) > -1) {
            if (pageUrl.contains("?")) {
                pageUrl += "&" + RuntimeData.getInstance().getCommonFieldString();
            } else {
                pageUrl += "?" + RuntimeData.getInstance().getCommonFieldString();
            }
        }
        // backUri is set to the main page only when local settings exist and no activity is
        // current, so there is somewhere to return to.
        if (null != getLocalSettings()) {
            if (ServiceHolder.getAppHelper().getCurrentActivity() == null) {
                form.backUri = RuntimeData.getInstance().getAppConfig().mainPage;
            }
        }
        form.setUrl(pageUrl);
        // The form is then opened with flags -1 and no finishing of the caller.
        form.setCheckBack(true);
        openFormPageWithAnimation(cls, form, false);
    }


}
