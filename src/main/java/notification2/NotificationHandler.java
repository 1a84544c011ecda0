/*
 * Presenter contract for dispatching a string, releasing resources, and cancelling notifications.
 */
package notification2;

import app.ui.toolbar.BasePresenter;

public interface NotificationHandler extends BasePresenter {

    void dispatch(final String str);

    void release();

    void cancelNotification();
}
