/*
 * Wraps an OkHttp callback so that callers get plain onSuccess, onFailure or onStream callbacks
 * while failed requests are retried behind the scenes. A failure is retried either on the same
 * host after a 500 ms pause or on the next host from the url manager. Every retry re-submits a
 * rebuilt request through HTTPCaller with this same handler, so the counters and the url field
 * carry across attempts. The isFail and isSuccess flags make sure only the first final outcome is
 * delivered. When autoCancel is set, the call is registered and removed in HTTPCaller under the
 * current url.
 */
package com.app.model.net;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class HttpResponseHandler implements Callback {

    /**
     * Negative codes keep these local outcomes apart from real HTTP status codes in onFailure.
     */
    public static final int STATUS_NORMAL_ERROR = -1;
    public static final int STATUS_CANCELED     = -2;
    public static final int STATUS_HAVE_PROXY   = -3;

    private boolean isStream = false;
    /**
     * Once either flag is set, later onResponse calls return without delivering anything.
     */
    private boolean isFail = false,isSuccess = false;
    private Header[] headers = null;
    private int tryTimes = 0;
    /**
     * The value -1 means unset, and the first failure then picks a default.
     */
    private int maxTryTimes = -1;
    /**
     * This count is never reset, so the total number of host switches over the handler's life is
     * capped at urlCount()-1.
     */
    private int tryUrlTimes = 0;//当原域名请求错误后，已切换域名的次数

    public String url = null;//直接请求的url

    private boolean autoCancel;//是否自动取消请求

    /**
     * The url field is the key, so it must already hold the url of the request being sent.
     */
    public void addAutoCancelMap(Call call){
        if (autoCancel){
            HTTPCaller.Instance().add(url,call);
        }
    }

    /**
     * Returns true only when a rebuilt request has been re-submitted. On false, the caller goes on
     * to report the failure itself.
     */
    public boolean changeHost(Call call, IOException e) {
        if (!Util.isNetworkAvailable() ) {//没有网络就不换啦~
            MLog.i("网络不可用，不切换域名");
            return false;
        }
        HttpUrl httpUrl = call.request().url();
        String host = httpUrl.host();
        if (!RuntimeData.getInstance().urlManager.isOurHost(host)){
            return false;
        }
        // This fires before the check for a remaining host, so listeners see a host-change retry
        // even when this method then returns false.
        onRetry(true,httpUrl.scheme()+"://"+host);
        if (e!=null && !TextUtils.isEmpty(e.getMessage())){
            HTTPCaller.Instance().addError(httpUrl.url().toString(),STATUS_NORMAL_ERROR,e.getMessage().getBytes());
        }
        // With 3 hosts, at most 2 switches happen. The third failure on a host error falls through
        // and returns false.
        if (tryUrlTimes < RuntimeData.getInstance().urlManager.urlCount()-1){
            tryUrlTimes++;
            RuntimeData.getInstance().urlManager.getNextUrl(host);
            MLog.e("域名出错了,老域名:"+host+" 重试域名:"+RuntimeData.getInstance().urlManager.currentUrl);
            if (MLog.debug){
                MLog.r("域名出错了,老域名:"+host+" 重试域名:"+RuntimeData.getInstance().urlManager.currentUrl);
            }
            // Only the scheme, host and any port come from the new base. The path and query are
            // copied from the failed request. The url field is updated, so auto-cancel and error
            // records use the new address.
            url = RuntimeData.getInstance().urlManager.currentUrl+httpUrl.url().getPath();
            String query = httpUrl.url().getQuery();
            if (!TextUtils.isEmpty(query)){
                url = url+"?"+query;
            }
            Request.Builder request = call.request().newBuilder();
            request.url(url);
            HTTPCaller.Instance().execute(request, headers, this);
            return true;
        }
        return false;
    }

    /**
     * Copies each header pair in order, keeping duplicate names as separate entries. An empty
     * Headers gives an empty array.
     */
    public Header[] getHeaders(Headers headers) {
        Header[] result = new Header[headers.size()];
        for (int i = 0; i < headers.size(); ++i) {
            result[i] = new Header(headers.name(i), headers.value(i));
        }
        return result;
    }

    public String getUrl(){
        return url;
    }

    public HttpResponseHandler(boolean isStream, boolean autoCancel,String url){
        this.url = url;
        this.isStream = isStream;
        this.autoCancel = autoCancel;
    }

    public void haveProxy() {
        // Goes through the overridable onFailure(int, byte[]), so subclasses see it like any other
        // failure with code -3.
        onFailure(STATUS_HAVE_PROXY,"have proxy".getBytes());
    }

    public boolean isAutoCancel(){
        return autoCancel;
    }

    /**
     * By default this only records the error in HTTPCaller under the current url.
     */
    public void onFailure(int statusCode, byte[] content){
        HTTPCaller.Instance().addError(url,statusCode,content);
    }

    @Override
    public void onFailure(final Call call, IOException e){
        MLog.i("ansen","HttpResponseHandler onFailure:"+url);
        removeFromAutoCancelMap();
        if (call.isCanceled()){
            MLog.i("http","canceled");
            setCall(null);
            return;
        }
        // The default is computed once. A url of ours with more than one host gets 1 same-host
        // retry, because host switching follows. Any other url gets 2.
        if (maxTryTimes==-1){
            maxTryTimes = 2;
            if (RuntimeData.getInstance().urlManager.isOurUrl(url) && RuntimeData.getInstance().urlManager.urlCount()>1){
                maxTryTimes = 1;
            }
            MLog.i("http","tryTimes:"+maxTryTimes);
        }

        // DNS and TLS handshake errors skip same-host retries and go straight to a host switch. If
        // no switch is possible, the failure is reported at once.
        if ((e instanceof java.net.UnknownHostException) || (e instanceof SSLHandshakeException)) {
            if (changeHost(call, e)) {
                return;
            }
        } else if (tryTimes<maxTryTimes){
            // 错误后等待一段时间再 尝试
            if (MLog.debug){
                e.printStackTrace();
            }
            try {
                // Blocks the thread delivering this callback for half a second before
                // re-submitting.
                Thread.sleep(500);
            }catch (Exception e1){
                e1.printStackTrace();
            }
            tryTimes++;
            onRetry(false, RuntimeData.getInstance().urlManager.currentUrl);
            MLog.httpLog("","http 出错了，重试:"+tryTimes+" ;"+RuntimeData.getInstance().urlManager.currentUrl+" reason:"+e.getMessage());
            if (MLog.debug){
                MLog.r(" http 出错了，重试:"+RuntimeData.getInstance().urlManager.currentUrl+" time:"+tryTimes+" ;"+HttpLogStatistics.instance().getDetails());
            }
            HTTPCaller.Instance().execute(call.request().newBuilder(), headers, this);//重试该请求
            return;
        } else {
            if (changeHost(call, e)) {
                // A new host starts with a fresh budget of same-host retries.
                tryTimes = 0;
                return;
            }
        }
        // Setting this before cancel() makes any late onResponse for this call return without
        // effect.
        isFail = true;
        call.cancel();
        if (e==null){
            onFailure(-1, new byte[0]);
        }else{
             byte[] msg;
             int type = -1;
             if (e.getMessage()!=null){
                 String error = e.getMessage();
                 msg = error.getBytes();
                 // A message of exactly "Canceled" is reported as STATUS_CANCELED (-2). Every
                 // other message is reported as -1.
                 if (error.equals("Canceled")){
                     type = -2;
                 }
             }else{
                 msg = new byte[0];
             }
             onFailure(type,msg);
        }
        setCall(null);
    }

    public void onProgress(long bytesWritten, long totalSize, float kbSpeed, float progress){
        //回调下载进度
    }

    public void onRetry(boolean hostHasChanged, String newUrl){
        //回调重试
    }

    public void onStream(int statusCode, InputStream inputStream){};
    public abstract void onSuccess(int statusCode, Header[] headers, byte[] content);

    @Override
    public synchronized void onResponse(Call call, Response response) throws IOException {
        removeFromAutoCancelMap();
        // A 503 or 403 triggers a host switch using a synthetic exception whose message is logged
        // as the error. The body is closed because this response is dropped. If no switch is
        // possible, the response is handled normally below.
        if ((response.code()==503 || response.code()==403) && changeHost(call, new UnknownHostException(url +": unknown error "+response.code()))) {//切换域名重试
            response.body().close();
            return;
        }
        if (isFail) {
            return;
        } else if (isSuccess) {
            return;
        } else {
            isSuccess = true;
        }
        int statusCode = response.code();
        if (isStream){
            // A 200 stream first gets onSuccess with null headers and content, and then also gets
            // onStream, since 200 is below 300.
            if (statusCode==200){
                onSuccess(statusCode, null, null);
            }
            if (statusCode>299){
                // The body is closed here because the failure path never hands the stream to the
                // subclass.
                response.body().close();
                onFailure(response.code(), null);
            }else{
                onStream(statusCode, response.body().byteStream());
            }
        }else{
            // Reads the whole body into memory before the status is checked, so failures carry the
            // server's error body.
            byte[] result = response.body().bytes();
            if (statusCode>299){//请求 失败
                onFailure(response.code(), result);
            }else{
                onSuccess(statusCode, getHeaders(response.headers()), result);
            }
        }
        setCall(null);
    }

    public void removeFromAutoCancelMap(){
        if (autoCancel){
            HTTPCaller.Instance().removeRequest(url);
        }
    }

    /**
     * A no-op hook here. The call reference is cleared through it once an outcome is final.
     */
    public void setCall(Call call){
    }

    /**
     * Setting this before the first failure bypasses the computed default. Setting -1 makes the
     * next failure compute it again.
     */
    public void setMaxTryTimes(int maxTryTimes){
        this.maxTryTimes = maxTryTimes;
    }

    /**
     * These headers are passed to every re-submission made by the retry and host-switch paths.
     */
    public void setRequestCache(Header[] headers){
        this.headers = headers;
    }
}
