/*
 * Holds the service's work: init prepares runtime data and settings, then registers a broadcast
 * receiver whose class comes from the app config. onStartCommand routes intents by their integer
 * "type" extra. init must run before the other methods, because it sets the ctx and appController
 * they use, and onDestroy unregisters the receiver registered there.
 */
package com.app.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.api.AppNavigator;
import app.api.ServiceHolder;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.receiver.NoticeMessageReceiver;
import com.app.util.MLog;

import com.app.model.form.NotificationForm;

public class AppServiceMain {
    public Context ctx;

    private NoticeMessageReceiver receiver = null;
    private AppNavigator appController = null;
    private NotificationForm notification;
    private final int HANDLER_NOTIFICATION_UPDATE = 1;
    private final int HANDLER_INSTALL_APK = HANDLER_NOTIFICATION_UPDATE + 1;

    /**
     * 消息设置
     */
    private void messageStart(Intent intent) {
        AppConfig appConfig = RuntimeData.getInstance().getAppConfig();
        // A message is shown only when the config has an icon id of zero or more and a non-empty
        // shortcut class name; otherwise the call does nothing.
        if (appConfig.iconResourceId > -1
                && !TextUtils.isEmpty(appConfig.shortcutClassName)) {
            appController.showMessage(ctx, appConfig.iconResourceId,
                    appConfig.shortcutClassName);
        }
    }

    public void init(Context ctx) {
        MLog.w("Service Main init");
        RuntimeData.getInstance().initLazy();
        ServiceHolder.getAppHelper().getAppSettings().onPostInit();
        appController = ServiceHolder.getAppHelper();
        this.ctx = ctx;
        /**
         * 接收功能
         */
        IntentFilter filter = new IntentFilter();
        // The action is scoped to this package, e.g. package "pkg" listens for
        // "pkg.action.notification".
        filter.addAction(ctx.getPackageName() + ".action.notification");
        Class<? extends NoticeMessageReceiver> messageReceiver = RuntimeData
                .getInstance().getAppConfig().messageReceiver;
        try {
            // The receiver is created reflectively, so the configured class needs an accessible
            // no-argument constructor; any failure leaves receiver null and registers nothing.
            receiver = messageReceiver.newInstance();
            ctx.registerReceiver(receiver, filter);
        } catch (Exception e) {
            receiver = null;
            e.printStackTrace();
        }
        MLog.i("morgan", "Service Main init");
    }

    public void onStartCommand(Intent intent) {
        // A missing "type" extra yields -1, which, like any value but 0, is ignored.
        int type = intent.getIntExtra("type", -1);
        switch (type) {
            case 0:// 消息
                messageStart(intent);
                break;
        }
    }

    public void onDestroy() {
        MLog.w("Service Main destroy");
        // Skipping a null receiver avoids unregistering one that init never registered.
        if (null != receiver) {
            ctx.unregisterReceiver(receiver);
        }
    }

}
