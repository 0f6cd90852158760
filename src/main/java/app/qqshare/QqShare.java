/*
 * Wraps QqShareApi to share links or images to QQ through a lazily created singleton. init takes
 * the app id from runtime config and creates the API once. share packs a ShareB into a Bundle and
 * sends it from the current activity, and the result is only logged.
 */
package app.qqshare;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.util.MLog;

import app.net.callback.ErrorInfo;
import app.net.callback.QqShareApi;
import app.net.callback.ResultCallback;

public class QqShare {

    public static String appId = "YOUR_QQ_APP_ID";
    public Context context;

    public static QqShare instance;
    public QqShareApi shareApi;


    /**
     * Not synchronized; the context from the first call is kept, and contexts from later calls are
     * ignored.
     */
    public static QqShare getInstance(Context context) {
        if (instance == null) {
            instance = new QqShare(context);
        }
        return instance;
    }

    public QqShare(Context context) {
        init(context);
    }


    public final void init(Context context) {
        // Overwrites the static default with the configured id each time init runs.
        appId = RuntimeData.getInstance().getAppConfig().qqConfig.appid;
        this.context = context;
        if (TextUtils.isEmpty(appId)) {
            MLog.e("snn", "APP_ID 或 SECRET 为 空");
        } else {
            MLog.e("snn", "APP_ID: " + appId);
        }
        if (shareApi == null) {
            // Created only once; the file provider authority is the package name plus
            // .fileprovider.
            shareApi = QqShareApi.createInstance(appId, context.getApplicationContext(), context.getPackageName() + ".fileprovider");
            MLog.d("snn", context.getPackageName() + ".fileprovider");
        }
    }


    public boolean isAvailable() {
        return shareApi.isAvailable(context);
    }


    public void share(ShareB share) {

        Bundle params = new Bundle();

        // Links use req_type 1 with a title, target URL, summary and icon URL. Images use req_type
        // 5 and treat the icon as a local path.
        if (!share.isShareImg) {
            //分享网站
            params.putString("title", share.getTitle());
            params.putString("targetUrl", share.getUrl());
            params.putString("summary", share.getContent());
            params.putString("imageUrl", share.getIcon());
            params.putInt("req_type", 1);

        } else {
            //分享图片
            params.putString("imageLocalUrl", share.getIcon());
            params.putInt("req_type", 5);

        }
        params.putString("appName", share.getApp_name());
        CoreActivity coreActivity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();

        // Without an API instance or a current activity, the share is dropped without any
        // callback.
        if (shareApi != null && coreActivity != null) {
            shareApi.shareToQq(coreActivity, params, shareListener);
        }
    }

    /**
     * Each outcome (success, failure or cancel) is only logged.
     */
    public ResultCallback shareListener = new ResultCallback() {

        @Override
        public void onSuccess(Object result) {
            MLog.i("QQ分享成功");
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {

            MLog.i("QQ分享出错了");
        }

        @Override
        public void onCancel() {
            MLog.i("QQ分享取消");

        }

    };


}
