/*
 * Shows system notifications built from a NotificationForm. getInstance lazily creates one shared
 * instance; the constructor fetches the NotificationManager and, on API 26+, registers a
 * high-importance channel for later notifications. show picks the large icon. With no image URL it
 * uses the app's configured icon resource. Otherwise it fetches the bitmap asynchronously and
 * falls back to the resource icon when the result is null. showNotification builds a tap intent to
 * the configured main activity that carries the form's client_url. It builds the notification with
 * the platform builder (API 26+) or NotificationCompat, hands it to the app settings'
 * onNotification hook, and posts it under the form's id.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.api.ServiceHolder;

import com.app.model.RuntimeData;
import com.app.model.form.NotificationForm;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.util.Util;

public class SocketService {


    /**
     * Obtained once in the constructor and used for channel creation, posting and cancelAll.
     */
    public NotificationManager notificationManager;

    /**
     * Set by the first getInstance call; the context of later calls is ignored.
     */
    public static SocketService instance;
    public Context context;
    /**
     * Must match the id of the channel registered in the constructor, because the API 26+ builder
     * below posts to this channel.
     */
    public String channelId = "channelId1";// Android8.0需要

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public SocketService(Context context) {

        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);


        // The channel has to exist before any notification is posted to it on Android 8.0 and
        // above.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId, "消息提醒", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    /**
     * 获得实例
     *
     * @param context 上下文
     * @return 该类的实例
     */
    public static SocketService getInstance(Context context) {
        if (null == instance) {
            instance = new SocketService(context);
        }
        return instance;
    }

    /**
     * 通知栏展示
     *
     * @param form 通知栏显示需要的信息
     */
    public void show(final NotificationForm form) {
        MLog.i("jorin", "图片url:" + form.getImageUrl() + " 资源id:" + ServiceHolder.getAppHelper().getAppConfig2().iconResourceId);
        // A null or empty URL skips the network fetch and uses the configured icon resource
        // directly.
        if (TextUtils.isEmpty(form.getImageUrl())) {
            showWithResourceIcon(form, ServiceHolder.getAppHelper().getAppConfig2().iconResourceId);
        } else {
            ServiceHolder.getDefaultService().fetchBitmap(form.getImageUrl(), false, new RequestDataCallback<Bitmap>() {

                @Override
                public void dataCallback(Bitmap bitmap) {
                    // A null bitmap means the fetch produced nothing; falling back keeps the
                    // notification from being dropped.
                    if (null == bitmap) {
                        showWithResourceIcon(form, ServiceHolder.getAppHelper().getAppConfig2().iconResourceId);
                    } else {
                        showNotification(form, bitmap);
                    }
                }

            });

        }


    }

    /***
     * 取消所有通知栏
     */
    public void cancelAll() {
        // Off the main thread this does nothing, and any exception from the manager is swallowed.
        if (Util.isMainThread()) {
            try {
                notificationManager.cancelAll();
            } catch (Exception e) {

            }
        }
    }


    public void showWithResourceIcon(NotificationForm form, int resourceId) {

        Bitmap bitmap;
        // If decoding throws, the exception is swallowed and no notification is posted for this
        // form.
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            showNotification(form, bitmap);
        } catch (Exception e) {

        }

    }

    // 显示通知栏
    public void showNotification(NotificationForm form, Bitmap bitmap) {
        // 跳转页面
        Intent intent = new Intent(context, RuntimeData.getInstance()
                .getAppConfig().mainActivity);

        // Extras and flags are added only with a form; NEW_TASK allows starting from a
        // non-activity context, and CLEAR_TOP reuses an existing main activity below the top.
        if (null != form) {
            intent.putExtra("client_url", form.getClient_url());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MLog.i("jorin", "通知栏需要跳转url:" + form.getClient_url());
        }

        // The notification id is the request code and the extras are refreshed, so each
        // notification carries its own url.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, form.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int resourceId = ServiceHolder.getAppHelper().getAppConfig2().iconResourceId;
        String mbitmap = String.valueOf(bitmap);
        int version = Build.VERSION.SDK_INT;
        MLog.i("jorin", "显示通知栏 资源id:" + resourceId + " 大图标:" + mbitmap + " 当前版本int:" + version);
        // On this branch auto-cancel is always on and the form's sound flag is not read.
        if (Build.VERSION.SDK_INT >= 26) {// 在android8.0上的通知

            Notification.Builder nbuilder = new Notification.Builder(context, channelId);
            nbuilder
                    .setSmallIcon(ServiceHolder.getAppHelper().getAppConfig2().iconResourceId)
                    .setLargeIcon(bitmap)
                    .setContentTitle(form.getTitle())
                    .setContentText(form.getContent())
                    .setNumber(1)
            ;
            nbuilder.setContentIntent(pendingIntent);
            nbuilder.setAutoCancel(true);


            Notification notification = nbuilder.build();
            // The app settings receive the built notification before it is posted, so changes made
            // there take effect.
            ServiceHolder.getAppHelper().getAppSettings().onNotification(notification);
            // 通知栏显示
            notificationManager.notify(form.getId(), notification);
        } else {

            // Below API 26 no channel is involved, so the form's auto-cancel and sound settings
            // are applied here.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context);
            builder.setSmallIcon(ServiceHolder.getAppHelper().getAppConfig2().iconResourceId) // icon
                    .setContentIntent(pendingIntent)// 跳转页面
                    .setAutoCancel(form.isAutoCancel()) // 是否自动取消
                    .setLargeIcon(bitmap) // 大图标
                    .setContentTitle(form.getTitle())// 标题
                    .setContentText(form.getContent());// 内容
            // Only the value 1 adds the default alarm ringtone; any other value leaves the sound
            // unset.
            if (form.getHasSound() == 1) { // 有声音提醒
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            }
            Notification notification = builder.build();
            ServiceHolder.getAppHelper().getAppSettings().onNotification(notification);
            // 通知栏显示
            notificationManager.notify(form.getId(), notification);
        }
    }
}
