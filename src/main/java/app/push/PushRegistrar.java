/*
 * Connects the app to Xiaomi push through MiPushClient and hands the registration id to a
 * TokenCallback. loadCredentials must run before register: it takes appId and appKey from
 * PushOptions and falls back to getMetaData for either one that is still empty. register returns
 * after logging while either value is empty. Otherwise it routes SDK logging to logcat, gives the
 * callback to XiaomiMessageReceiver, and then either reports a cached id at once or starts
 * registration.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cody.pusher.xiaomi.XiaomiMessageReceiver;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.pushapi.TokenCallback;

import push.PushOptions;
import push.PushProvider;

public class PushRegistrar extends PushProvider {
    public String appId = "";
    public String appKey = "";

    @Override
    public void register(Context context, TokenCallback createInterface) {
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)){
            logError("");
            logError("");
            return;
        }
        log(""+appId+"; appkey "+appKey);
        Logger.setLogger(context, logger);
        XiaomiMessageReceiver.setiPusherService(createInterface);
        // With no cached id, registerPush is called and nothing reaches the callback here; a
        // cached id goes straight to the callback when it is non-null.
        String regId = MiPushClient.getRegId(context);
        if(TextUtils.isEmpty(regId)) {
            MiPushClient.registerPush(context, appId, appKey);
        }else {
            if (createInterface != null) createInterface.onToken(""+regId);
        }
    }


    /**
     * Forwards SDK log lines to Log.d; setTag is ignored.
     */
    public LoggerInterface logger = new LoggerInterface() {
        @Override
        public void setTag(String s) {
        }
        @Override
        public void log(String s, Throwable throwable) {
            Log.d("", s, throwable);
        }

        @Override
        public void log(String s) {
            Log.d("", s);
        }
    };

    @Override
    public void loadCredentials(Context context, PushOptions credentials) {
        if(credentials!=null){
            appId = credentials.getAppId();
            appKey = credentials.getAppKey();
        }
        if (TextUtils.isEmpty(appId)) {
            String APP_ID = getMetaData(context, "");
            APP_ID = APP_ID.replace("", "");
            appId = APP_ID;
        }
        if (TextUtils.isEmpty(appKey)) {
            String APP_KEY = getMetaData(context, "");
            APP_KEY = APP_KEY.replace("", "");
            appKey = APP_KEY;
        }
        log("param APPID:"+appId+" appkey:"+appKey);
    }

}
