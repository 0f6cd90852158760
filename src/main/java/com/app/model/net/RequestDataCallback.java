/*
 * Base callback that request code notifies with parsed results. Its three dataCallback overloads
 * chain down to the one-argument form, so a subclass overrides only the form it needs. The
 * presenter and the OkHttp Call are held through weak references, so holding a callback keeps
 * neither alive. cancel() cancels the call last given to setCall. onRetry shows a toast on the
 * current activity when the callback is meant for the main thread and retry notices were
 * requested.
 */
package com.app.model.net;

import okhttp3.Call;

import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.Util;

import java.lang.ref.WeakReference;

import app.presenter2.BasePresenter;

public class RequestDataCallback<T> {

    /**
     * Only stored and returned here, and it also turns off retry toasts.
     */
    private boolean isBackOnSubThread = false;
    private boolean needNotifyRetry = false;//发生重试时，是否需要提示用户
    /**
     * Starts at -1 and is only stored and returned by this class.
     */
    private int requestTryTimes = -1;
    private boolean hostHasChanged = false;//域名是否发生过变化
    private WeakReference<BasePresenter> presenterWeakReference = null;
    private WeakReference<Call> callWeakReference = null;

    public RequestDataCallback(){

    }

    public RequestDataCallback(BasePresenter presenter){
        if (presenter!=null){
            presenterWeakReference = new WeakReference<>(presenter);
            // The presenter is told about this callback when it is constructed, with a non-null
            // presenter only.
            presenter.addCallback(this);
        }
    }

    /**
     * @param isBackOnSubThread 是否子线程回调
     */
    public RequestDataCallback(boolean isBackOnSubThread){
        this.isBackOnSubThread = isBackOnSubThread;
    }

    /**
     * @param isBackOnSubThread 是否子线程回调
     */
    @Deprecated
    public RequestDataCallback(boolean isBackOnSubThread, boolean needNotifyRetry){
        // Same as the three-argument constructor with no presenter.
        this(isBackOnSubThread,needNotifyRetry, null);
    }

    /**
     * @param isBackOnSubThread 是否子线程回调
     * @param needNotifyRetry 是否需要每次重试都提示用户
     */
    public RequestDataCallback(boolean isBackOnSubThread, boolean needNotifyRetry, BasePresenter presenter) {
        this.isBackOnSubThread = isBackOnSubThread;
        this.needNotifyRetry = needNotifyRetry;
        if (presenter!=null){
            presenterWeakReference = new WeakReference<>(presenter);
            presenter.addCallback(this);
        }
    }

    /**
     * 取消该请求
     */
    public void cancel(){
        // Does nothing if no call was set, the reference was cleared, or the Call has been
        // collected.
        if (callWeakReference!=null){
            Call call = callWeakReference.get();
            if (call!=null){
                MLog.i("requestDataCallback","cancel:"+call.request().url().url().toString());
                call.cancel();
            }
        }
    }

    public void dataCallback(T obj){}

    /**
     * The response code is dropped, so a subclass overriding only dataCallback(T) still receives
     * these calls.
     */
    public void dataCallback(int responseCode, T obj){
        dataCallback(obj);
    }

    /**
     * The raw bytes are dropped before the call is passed on to the two-argument form.
     */
    public void dataCallback(int responseCode, T obj, byte[] bytes){
        dataCallback(responseCode, obj);
    }

    public BasePresenter getBindPresenter(){
        if (presenterWeakReference!=null){
            return presenterWeakReference.get();
        }
        return null;
    }

    public int getRequestTryTimes(){
        return requestTryTimes;
    }

    public boolean isBackOnSubThread() {
        return isBackOnSubThread;
    }


    public boolean isNeedNotifyRetry(){
        return needNotifyRetry;
    }

    /**
     * 发生重试时提示用户
     */
    public void onRetry(boolean hostHasChanged, String newUrl){
        if (isBackOnSubThread || !needNotifyRetry){//子线程回调或不需要提示时，不显示重试提示
            return;
        }
        // The flag is sticky: once a host change has been seen, later same-host retries also show
        // the request-failed message instead of the timeout message.
        if (hostHasChanged){
            this.hostHasChanged = hostHasChanged;
        }
        CoreActivity a = RuntimeData.getInstance().getCurrentCoreActivity();
        if (a==null){
            return;
        }
        if (this.hostHasChanged){
            if (MLog.debug){
                // Debug builds append a code to tell host-change retries (10004) from timeout
                // retries (10002).
                a.showToast(Util.getResString(R.string.error_request_fail)+" code:10004");
            }else{
                a.showToast(Util.getResString(R.string.error_request_fail));
            }
        }else{
            if (MLog.debug){
                a.showToast(Util.getResString(R.string.error_request_timeout)+" code:10002");
            }else{
                a.showToast(Util.getResString(R.string.error_request_timeout));
            }
        }
    }

    public void setCall(Call call){
        // Null clears the reference, so a later cancel() becomes a no-op.
        if (call==null){
            callWeakReference = null;
            return;
        }
        callWeakReference = new WeakReference<>(call);
    }

    public void setRequestTryTimes(int requestTryTimes){
        this.requestTryTimes = requestTryTimes;
    }
}
