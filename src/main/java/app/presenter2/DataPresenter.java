/*
 * Adds shared data helpers on top of BasePresenter: router accessors, an expiry timestamp, a
 * per-user cache of dynamic like and comment state, lookups from stored preferences, and a reply
 * handler. checkCallbackData is overridden so each BaseProtocol reply first passes through
 * handleProtocol. That handler can show popups, recharge prompts or URLs, and it may return false
 * before the base checks run. getCache and its four alias methods all return the app settings
 * object cast to BaseUrlRouter. That object holds the dynamic cache and the fragment and web view
 * callbacks, which onDestroy clears.
 */
package app.presenter2;

import android.text.TextUtils;

import app.api.AppApi;
import app.callback.ItemListener;
import app.api2.BaseUrlRouter;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.CoreProtocol;
import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Strategy;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import threading.ThreadManager;

public abstract class DataPresenter extends BasePresenter {

    /**
     * Holds seconds since the epoch, compared with currentTimeMillis()/1000 in isExpired; 0 means
     * no expiry. handleProtocol sets it from first-page replies.
     */
    public long expiredAt = 0;

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    /**
     * 获取路由(BaseUrlRouter)
     */
    public BaseUrlRouter getCache() {
        // If the app settings object is not a BaseUrlRouter, this cast throws ClassCastException
        // in every accessor below.
        return (BaseUrlRouter) getRequestManager().getAppSettings();
    }

    public BaseUrlRouter getRouter() {
        return getCache();
    }

    public BaseUrlRouter getNavigator() {
        return getCache();
    }

    public BaseUrlRouter getAppController() {
        return getCache();
    }

    public BaseUrlRouter getRouteManager() {
        return getCache();
    }

    /**
     * 判断是否过期了
     */
    public boolean isExpired() {
        // Example: with expiredAt 1000, a current time of 1001 seconds returns true, while exactly
        // 1000 returns false because the comparison is strict.
        if (expiredAt == 0) {
            return false;
        }

        long maxTime = System.currentTimeMillis() / 1000;
        if (expiredAt < maxTime) {
            return true;
        }
        return false;
    }

    /**
     * 保存动态点赞和评论
     */
    public void saveDynamic(Dynamic params) {
        // A null params or an empty id changes nothing in the cache.
        if (null != params) {
            if (TextUtils.isEmpty(params.getId())) {
                return;
            }

            // The key joins the current user id and the dynamic id, so user 7 and dynamic "42"
            // give "7_42". Each user therefore keeps separate state.
            String key = getCurrentUser().getId() + "_" + params.getId();
            Dynamic dynamic = getCache().getDynamic(key);
            if (dynamic == null) {
                dynamic = new Dynamic();
            }

            dynamic.setLike_num(params.getLike_num());
            dynamic.setIs_like(params.isIs_like());
            dynamic.setComment_num(params.getComment_num());
            dynamic.setIs_ringed(params.isIs_ringed());
            // Only the like, comment and ringed fields are copied. The changed flag is what
            // notifyDynamicChange looks for.
            dynamic.setChanged(true);

            getCache().onDynamicUpdate(key, dynamic);
        }
    }

    //用于处理回复错误
    public boolean handleProtocol(BaseProtocol obj, boolean allow, String strReason) {
        // The popup and recharge branches run only for a non-null reply while logged in. In every
        // other case the reply goes straight to the base check.
        if (obj != null && RuntimeData.getInstance().isLogin) {
            // Branches are checked in order, so a tip popup error wins over any error code. This
            // branch does not return; it falls through to the expiry update and the base check.
            if (obj.isTipPopupError()) {
                AppApi.getAppServiceImpl().showErrorPopup(obj.getTip_popup());
            } else if (obj.getError() == -401 || obj.getError() == -402) {
                AppApi.getAppServiceImpl().showRecharge(obj.getRecharge());
                return false;
            } else if (obj.getError() == -403) {
                AppApi.getAppServiceImpl().showTipPopupXu(obj.getTip_popup());
                return false;
            } else if (obj.getError() == 0 && !TextUtils.isEmpty(obj.getError_url())) {
                //error_url有地址
                AppApi.getAppServiceImpl().openUrl(obj.getError_url());
                return super.checkCallbackData(obj, allow);
            } else if (obj.isDialogError()) {
                AppApi.getAppServiceImpl().showTipPopup(obj.getTip_popup());
                return false;
            }//end else

            if (obj.isFirstPage()) {
                // Only first-page replies refresh the expiry; later pages keep the stored value.
                expiredAt = obj.getExpired_at();
            }//end if
        }//end if

        //在执行原来的方法
        return super.checkCallbackData(obj, allow);
    }

    public void saveRecord(ItemListener listener) {
        getCache().setFragmentCallback(listener);
    }

    public Strategy getStrategy() {
        // Falls back to a new Strategy when no auth_version preference or strategy is stored, so
        // this method never returns null.
        AuthVersion authVersion = (AuthVersion) getRequestManager().getPreference("auth_version", false);
        if (authVersion != null && authVersion.getStrategy() != null) {
            return authVersion.getStrategy();
        }//end if
        return new Strategy();
    }

    public User getCurrentUser() {
        return BaseRuntimeData.getInstance().getUser();
    }

    /**
     * 获取配置
     */
    public ClientConfigP getClientConfig() {
        // Casts the stored auth_version preference to ClientConfigP. MainPresenter treats a null
        // result as having no config.
        return (ClientConfigP) getRequestManager().getPreference("auth_version", false);
    }

    /**
     * 发送刷新动态数据通知
     */
    public synchronized void notifyDynamicChange() {
        // Posts the integer 18 on the default EventBus at most once per call, as soon as any
        // cached dynamic is marked changed. The changed flags are left untouched.
        for (Map.Entry<String, Dynamic> entry : getCache().getDynamics().entrySet()) {
            Dynamic dynamic = entry.getValue();
            if (dynamic != null) {
                if (dynamic.isChanged()) {
                    MLog.i("tebrin", "notifyDynamicChange --- REFRESH_DYNAMIC_DATA");
                    EventBus.getDefault().post(18);
                    break;
                }//end if
            }//end if
        }
    }

    public boolean isCurrentUser(int userId) {
        return BaseRuntimeData.getInstance().getUser().getId() == userId;
    }

    public Class getMainActivity() {
        return RuntimeData.getInstance().getAppConfig().mainActivity;
    }

    public boolean isAuthVersion() {
        AuthVersion authVersion = (AuthVersion) getRequestManager().getPreference("auth_version", false);
        // Returns false when no auth_version preference is stored.
        return authVersion != null ? authVersion.isIs_auth_version() : false;
    }

    /**
     * Ends the loading state and says the upload failed, on the main thread.
     */
    public void showUploadFailed() {
        // Running on the main executor lets worker threads call this. getView is read when the
        // task runs, not when it is queued.
        ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getView().requestDataFinish();
                getView().showToast("上传失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the fragment and web view callbacks on the router before the base class cancels
        // request callbacks.
        getCache().clearFragmentCallback();
        ((BaseUrlRouter) getRequestManager().getAppSettings()).setWebViewCallback(null);
        super.onDestroy();
    }

    @Override
    public boolean checkCallbackData(CoreProtocol obj, boolean allow) {
        if (obj instanceof BaseProtocol) {
            return handleProtocol((BaseProtocol) obj, allow, "");
        }//end if
        return super.checkCallbackData(obj, allow);
    }//end checkCallbackData
}//end DataPresenter
