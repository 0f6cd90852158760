/*
 * Holds the lifecycle hooks and reply checking that every presenter in this package shares.
 * addCallback registers request callbacks as weak references, and onDestroy cancels any that are
 * still alive so they do not run against a destroyed page. checkCallbackData is the common gate
 * for server replies. It ignores calls made off the main thread and reports a null reply to the
 * view as a failed request or a lost network. It sends error codes to session, login-check or URL
 * handling on the app settings object, which it reaches through the lazily cached request manager.
 * Subclasses supply the view through getView.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.api.AppNavigator;
import app.api.ServiceHolder;
import app.permission.PermissionHelper2;
import app.view2.BaseView;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CoreProtocol;
import com.app.util.MLog;
import com.app.util.Util;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class BasePresenter {

    /** The prompt texts of the device language, read by the payment pages. */
    public static final upmp.util.PromptStrings texts = app.i18n.Strings.current;

    /**
     * 防止该回调在页面销毁后执行出错，所有的回调都取消一遍。
     */
    public Set<WeakReference<RequestDataCallback>> callbacks = null;

    /**
     * 请求管理器。
     */
    public AppNavigator requestManager = null;

    public void init(Context context) {
    }

    /**
     * 添加一个回调对象。主要用于现实完成后销毁对应回调用。
     */
    public synchronized void addCallback(RequestDataCallback callback) {
        if (null == callbacks) {
            callbacks = new HashSet<WeakReference<RequestDataCallback>>();
        }
        // WeakReference keeps Object identity equality, so adding the same callback twice stores
        // two entries, and cancelCallbacks then calls cancel on it twice.
        callbacks.add(new WeakReference<RequestDataCallback>(callback));
    }

    /**
     * 获得请求管理器。
     */
    public AppNavigator getRequestManager() {
        // Lazily resolved and cached. The check is not synchronized, so two threads racing here
        // may both call getAppHelper.
        if (null == requestManager) {
            requestManager = ServiceHolder.getAppHelper();
        }
        return requestManager;
    }

    /**
     * 取消某页面的回调对象。
     */
    public synchronized void cancelCallbacks() {
        // Both synchronized methods lock on this presenter, so adding and cancelling never
        // interleave.
        if (null != callbacks && callbacks.size() > 0) {
            Iterator<WeakReference<RequestDataCallback>> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                // get() returns null once the callback has been collected, and such entries are
                // skipped.
                RequestDataCallback callback = iterator.next().get();
                if (null != callback) {
                    callback.cancel();
                }
            }
            // After the clear, a second call does nothing until new callbacks are added.
            callbacks.clear();
        }
    }

    public void onDestroy() {
        // A subclass that overrides onDestroy must call super to keep this cancellation.
        cancelCallbacks();
    }

    public void onStart () {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract BaseView getView();

    public void onStop() {
    }

    public void showToast2(String text) {
        // Hands the text to openUrl on the app settings, fetched from ServiceHolder directly
        // rather than through the cached request manager.
        ServiceHolder.getAppHelper().getAppSettings().openUrl(text);
    }

    /**
     * 与服务器交互，返回数据后，进行判断
     */
    public boolean checkCallbackData(CoreProtocol obj, boolean allow) {
        //多线程不作处理
        if (!Util.isMainThread()) {
            // A reply delivered off the main thread counts as a failure, and the view is not
            // updated.
            return false;
        }
        boolean flag = false;
        // A null reply is a failed request. With the network up, the view gets the
        // error_request_fail string. Without it, allow picks netUnable when true and
        // netUnablePrompt when false.
        if (obj == null) {
            if (MLog.debug) {
                Log.i("lorvan", "checkCallbackData:" + "obj==null" + " 当前线程id:" + android.os.Process.myTid());
            }
            if (Util.isNetworkAvailable()) {
                MLog.i("lorvan", "isNetAvailable");
                // Each view call is guarded because getView may return null.
                if (getView() != null) {
                    String errorStr = RuntimeData.getInstance().getContext().getString(R.string.error_request_fail);
                    getView().requestDataFail(errorStr);
                }
            } else {
                // 判断当前能否再试。
                if (allow) {
                    MLog.i("lorvan", "netUnable");
                    if (getView() != null) {
                        getView().netUnable();
                    }
                } else {
                    MLog.i("lorvan", "netUnablePrompt");
                    if (getView() != null) {
                        getView().netUnablePrompt();
                    }
                }
            }
        } else {
            // A location_update of 1 asks for a location refresh, but it is requested only when
            // PermissionHelper2 reports the location permissions as granted.
            if (obj.getLocation_update() == 1) {
                //根据权限判断进行更新定位,没有定位权限不更新定位。
                if (PermissionHelper2.getInstance().hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                    getRequestManager().requestLocation(null);
                }
            }
            // The codes are tested in order. -100, -101 and -102 each go to their own settings
            // call and return false. Any other non-zero code that has an error_url opens it and
            // returns false. For example, error 5 with an empty error_url falls through to the
            // last branch and returns true.
            if (obj.getError() == -100) {
                getRequestManager().getAppSettings().onNeedLogin(obj.getSid(), obj.getError_url());
            } else if (obj.getError() == -101) {
                getRequestManager().getAppSettings().clearSession();
            } else if (obj.getError() == -102) {
                getRequestManager().getAppSettings().onLoginCheck();
            } else if (obj.getError() != 0 && !TextUtils.isEmpty(obj.getError_url())) {
                MLog.i("lorvan", "当前错误url不为空:" + obj.getError_url());
                getRequestManager().getAppSettings().openUrl(obj.getError_url());
            } else {
                // -4 still counts as success, after both request manager flags are set to true.
                if (obj.getError() == -4) {
                    getRequestManager().setFlags(true, true);
                }
                // 没有出错了。
                flag = true;
            }
        }
        return flag;
    }

}
