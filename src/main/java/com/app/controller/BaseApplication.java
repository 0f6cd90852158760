/*
 * Reacts to the app becoming active by asking the message manager to reconnect and then stopping
 * the socket service, and runs privacy initialization only when the stored agreement flag is true.
 * reportAppStatus always sends a check-in with the given status; only status "1" also posts event
 * 7 on the default EventBus and calls reconnectIfNeeded when the DAO manager reports it is open.
 */
package com.app.controller;

import com.app.activity.CoreApplication;
import com.app.model.dao.DaoManager;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.util.SPManager;

import app.api.AppApi;
import app.event.MessageManager;
import privacy.PrivacyManager;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends CoreApplication {

    @Override
    public void becomeActive() {
        super.becomeActive();

        MessageManager.getInstance().reconnectIfNeeded();
        MessageManager.getInstance().stopSocketService();

        if (SPManager.getInstance().getBoolean("hasagree_privacy_policy")) {
            PrivacyManager.getInstance().init();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void reportAppStatus(String status, RequestDataCallback<GeneralResultP> processDataCallback) {
        AppApi.getUserApi().checkIn(status, processDataCallback);
        if ("1".equals(status)) {
            EventBus.getDefault().post(7);
            if (DaoManager.instance().isOpened()) {
                MessageManager.getInstance().reconnectIfNeeded();
            }
        }
    }
}
