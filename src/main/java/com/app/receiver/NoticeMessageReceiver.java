/*
 * Handles broadcasts whose action is the app package name followed by ".action.notification".
 * onReceive checks the action, dispatchIntent pulls a NotificationForm out of the "param" extra,
 * and handleNotification, which subclasses may override, opens that form's client URL through the
 * app settings.
 */
package com.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.ServiceHolder;

import com.app.model.form.NotificationForm;
import com.app.util.MLog;

import java.io.Serializable;

public abstract class NoticeMessageReceiver extends BroadcastReceiver {

    public void handleNotification(NotificationForm notification) {
        if (notification != null) {
            ServiceHolder.getAppHelper().getAppSettings().openUrl(notification.getClient_url());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context is rejected here because the action check below needs
        // context.getPackageName().
        if (null == intent || context == null) {
            return;
        }

        MLog.i("ansen", "NoticeMessageReceiver:" + intent.toString());
        if (TextUtils.equals(intent.getAction(), context.getPackageName() + ".action.notification")) {
            dispatchIntent(context, intent);
        }
    }

    public final void dispatchIntent(Context context, Intent intent) {
        NotificationForm notification = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("param");
            try {
                // A missing "param" extra casts to null; any other type throws ClassCastException,
                // which is caught and leaves notification null, so handleNotification does
                // nothing.
                notification = (NotificationForm) serializable;
            } catch (Exception e) {
                // extra is not a NotificationForm
            }
        }

        handleNotification(notification);
    }
}
