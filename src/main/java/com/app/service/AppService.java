/*
 * Runs the app's long-lived started service: on creation it may promote itself to a foreground
 * service with a persistent notification, then creates one AppServiceMain and hands it the
 * application context. Later start commands and destruction are forwarded to that same
 * AppServiceMain. onCreate must run first, so main is set before onStartCommand or onDestroy use
 * it. Binding is not supported, and the service asks to be restarted if killed.
 */
package com.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.api.ServiceHolder;

import com.app.model.RuntimeData;
import com.app.util.Util;

public abstract class AppService extends Service {
    private AppServiceMain main = null;

    /**
     * Creates the helper lazily on first call and returns the same instance afterwards.
     */
    public AppServiceMain getServiceMain() {
        if (null == main) {
            main = new AppServiceMain();
        }
        return main;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The preference is compared as a string, and only the exact value "back_service" skips
        // the foreground notification; any other value, including null, takes the foreground path.
        Object model = ServiceHolder.getAppHelper().getPreference(
                "service_mode", true);
        // 后台服务模式下不显示前台通知
        if (TextUtils.equals((String) model,
                "back_service")) {

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = Util.getPackageName(this);// 每个app有且只有一个。
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID, Util.getAppName(this),
                        NotificationManager.IMPORTANCE_LOW);

                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(channel);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        this, CHANNEL_ID);
                builder.setContentTitle(
                        Util.getAppName(this)).setContentText("").setColor(Color.WHITE)
                        .setOngoing(true).setAutoCancel(true)
                        .setSmallIcon(RuntimeData.getInstance().getAppConfig().notificationIcon);

                Notification notification = builder.build();
                // The same id 999 is used for notify and for startForeground, so both refer to one
                // notification slot rather than two.
                NotificationManagerCompat.from(this).notify(999, notification);
                startForeground(999, builder.build());
            } else {
                // Before Android O there are no channels, so the notification is built without a
                // channel id.
                Notification notification = new NotificationCompat.Builder(this)
                        .setContentTitle(Util.getAppName(this))
                        .setSmallIcon(RuntimeData.getInstance().getAppConfig().notificationIcon)
                        .build();
                startForeground(999, notification);
            }
        }
        main = getServiceMain();
        main.init(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        main.onDestroy();
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, so such calls
        // are not forwarded.
        if (null != intent) {

            main.onStartCommand(intent);
        }
        return Service.START_STICKY;
    }
}
