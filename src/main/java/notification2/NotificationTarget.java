/*
 * View contract the notification presenter drives: the view sends or enqueues payload strings and
 * cancels notifications.
 */
package notification2;

import app.ui.toolbar.ViewBinder;

import payload.PayloadConfig;

public interface NotificationTarget extends ViewBinder {

    void sendPayload(String str, PayloadConfig config);

    PayloadConfig getConfig();

    void cancelNotification();

    void enqueue(String str);

    String getPayload();
}
