/*
 * Registers with the HMS push service. It reads the app id from manifest meta-data, gives the
 * token callback to HWMessageService, and then fetches a token on a new thread. Received messages
 * are ignored, because onReceive is empty.
 */
package app.push.huawei;

import android.content.Context;
import android.text.TextUtils;

import com.cody.pusher.huawei.HWMessageService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import app.pushapi.TokenCallback;
import push.PushMessage;
import push.PushProvider;

/**
 * 华为推送
 */
public class HuaweiPushProvider extends PushProvider {
    /**
     * AppID
     */
    public String appId = "";
    
    @Override
    public void register(final Context context, final TokenCallback callback) {
        // 从Manifest.xml $meta-data中获取appid
        appId = getMetaData(context, "com.huawei.push.api_id");
        // The callback is handed over before the app id check, so the message service gets it even
        // when registration stops here.
        HWMessageService.setTokenCallback(callback);
        if (TextUtils.isEmpty(appId)) {
            log("appid 参数没配置 AndroidManifest.xml 没有配置<meta-data android:name='' com.huawei.push.api_id");
        } else {
            log("huawei appid:" + appId);
            (new Thread() {
                // The token request runs on its own thread, so register returns at once and the
                // callback fires later, from that thread.
                public void run() {
                    try { // 获取token
                        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                        log("get token:" + token);
                        // An empty token or a null callback reports nothing. Otherwise a token
                        // "abc" is reported as "huawei_abc".
                        if (!TextUtils.isEmpty(token) && callback != null) {
                            log("token" + "huawei_" + token);
                            callback.onToken("huawei_" + token);
                        }
                    } catch (ApiException e) {
                        // On failure the error is only logged and the callback is never called.
                        log("get token failed, " + e);
                    }
                }
            }).start();
        }
    }
    
    @Override
    public void onReceive(Context context, PushMessage msg) {
    }
}
