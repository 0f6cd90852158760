/*
 * A concrete subclass that keeps the base notification handling unchanged.
 */
package com.app.receiver;

import com.app.model.form.NotificationForm;

public class NotificationReceiver extends NoticeMessageReceiver {
    @Override
    public void handleNotification(NotificationForm notification) {
        super.handleNotification(notification);
    }
}
