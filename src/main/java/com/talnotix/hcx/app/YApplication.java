/*
 * Sets up the app when the process starts. It calls LocalManageUtil.setLocal on the base context,
 * fills an AppConfig from AppConstants and fixed values, and passes it with the BaseRuntimeData
 * singleton to the app helper's initApp. On debug builds it then starts Stetho. Last, it installs
 * a crash handler that logs each uncaught exception before passing it to the handler that was in
 * place before. setLocal runs again on every configuration change.
 */
package com.talnotix.hcx.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;

import app.api.ServiceHolder;

import com.app.controller.BaseApplication;
import com.app.model.AppConfig;
import com.app.model.BaseRuntimeData;
import com.app.model.net.OkHttpDns;
import com.app.receiver.NotificationReceiver;
import com.app.service.BBYService;
import com.app.util.BaseConst;
import com.app.util.LocalManageUtil;
import com.app.util.WLog;
import com.facebook.stetho.Stetho;
import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.navigation.ActivityNavigator;
import pn.AppConstants;

public class YApplication extends BaseApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocalManageUtil.setLocal(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When isRunOnCreate returns false, everything after the base onCreate is skipped: no
        // config, no Stetho and no crash handler.
        if (!isRunOnCreate()){
            return;
        }
        // On API levels above 23, the VM policy is replaced with one built from a fresh builder.
        if (Build.VERSION.SDK_INT > 23) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Every config field is assigned before initApp receives the object at the end of the
        // setup.
        AppConfig config = new AppConfig(this);
        config.urls = AppConstants.urls;
        config.xCode = AppConstants.xCode;
        config.buildAt = AppConstants.buildAt;
        config.sdks = AppConstants.sdks;
        config.service = BBYService.class;
        config.messageReceiver = NotificationReceiver.class;
        config.iconResourceId = R.mipmap.ic_launcher;
        config.shortcutClassName = LauncherActivity.class.getName();
        config.startActivity = LauncherActivity.class;
        config.setDebug(AppConstants.debug);
        config.buglyId = AppConstants.buglyId;
        config.notificationCount = AppConstants.notificationCount;
        config.notificationIcon = AppConstants.notificationIcon;
        config.appFunctionRouter = new ActivityNavigator();
        config.mainActivity = MainActivity.class;
        config.qqConfig = new AppConfig.QQConfig(AppConstants.qqAppId);
        config.weChatConfig = new AppConfig.WeChatConfig(AppConstants.wechatAppId,AppConstants.wechatAppSecret);
        config.strPubK = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3A3vW9M3XC6JHjJWITtElvWJtGI8evPhH1h7TDnZNkZ2MbXU6zpBqkfg4t04mrm7SnWFwRIrbVUAZ6swzvVJYM4b9O4ZqyvBePJa6enmZVEGI+UitJa1bTmABskHPeWgN+iqVrVNYRVkhIOHySco5WPfw4toOF7n1solxupS/z7HRzhjEJPaLfB8oWLIX5mMN0EKn9Sbrpon6ByKzfoSxXbwxcujjCnxLusxM3K+1hrGFFuNEqgekckq9RRvNVZTVoCUxGrZ32K72QoUNqUH/CoC43a/hTSFPqrt+d4eA5ODljUp6R0uVlN/lRKTgqqpIYjTc+LjjS6MyQoLtwBRrwIDAQAB";
        config.agoraId = BaseConst.AGORA_APP_ID;
        config.httpdns= true;
        // OkHttpDns.APP_ID is a static field set directly, alongside the httpdns flag on the
        // config.
        OkHttpDns.APP_ID =AppConstants.httpDnsAppId;
        config.darkStatusBarTitle = false;
        config.base_xcode = AppConstants.baseXcode;
        config.imagePluginVersion = "1.0.0";
        // initApp receives the completed config together with the BaseRuntimeData singleton;
        // Stetho and the crash handler are set up only after it returns.
        ServiceHolder.getAppHelper().initApp(this, config, BaseRuntimeData.getInstance());
        /**
         * debug 包使用 Stetho；手机打开 Chrome 输入: chrome://inspect/#devices ，然后就可以看到Stetho给出的各种提示：网络请求，SQLite 存储，SharedPreferens 存储等等。
         */
        if(AppConstants.debug)
            Stetho.initializeWithDefaults(this);

        // Installed after initApp, so the handler it wraps is whatever default is in place at this
        // point, including one set during initApp.
        installCrashHandler();

    }


    public final void installCrashHandler() {
        // The previous default handler is captured once at install time and is called after every
        // logged crash.
        final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {

                // The entry is the time in yyyy/MM/dd HH:mm:ss followed by a colon and newline,
                // then the exception message, then the full stack trace.
                long time = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                StringBuilder sb = new StringBuilder(sdf.format(new Date(time)));
                sb.append(":\n");
                sb.append(ex.getMessage()).append("\n");
                StringWriter writer = new StringWriter();
                ex.printStackTrace(new PrintWriter(writer));
                sb.append(writer.toString());
                WLog.e("errorlog",sb.toString());
                // The log is flushed before delegating, because the delegated handler may end the
                // process.
                WLog.flush();
                // Passing the exception on keeps the normal crash behaviour after the log is
                // written.
                systemHandler.uncaughtException(thread, ex);

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // setLocal is applied again with the application context whenever the configuration
        // changes.
        LocalManageUtil.setLocal(getApplicationContext());
    }
}
