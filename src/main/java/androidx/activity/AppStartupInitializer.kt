/*
 * Creates the photo-resize notification channel, then registers the process-wide
 * NotificationClickReceiver for the notification action broadcast. The receiver is created and
 * stored on first use, and registration happens once per construction.
 */
package androidx.activity

import android.app.Application
import android.content.IntentFilter
import app.helpers.NotificationHelper
import app.model2.PermissionAction
import com.priratra.beesforce.R
import notification.NotificationClickReceiver

class AppStartupInitializer(application: Application) {

    /**
     * Every call registers the shared receiver again.
     */
    init {
        NotificationHelper.createChannel(application, "RESIZE_PHOTO_CHANNEL_ID",
                application.getString(R.string.resize_photo_notification_channel_name),
                application.getString(R.string.resize_photo_notification_channel_description)
        )
        // Lazily creates the shared receiver before registering it
        var receiver = NotificationClickReceiver.instance
        if (receiver == null) {
            receiver = NotificationClickReceiver(application)
            NotificationClickReceiver.instance = receiver
        }
        val filter = IntentFilter("com.priratra.ontap.common.helpers.NOTIFICATION_ACTION")
        // Registration goes through the receiver's own application. Only senders that hold the
        // PermissionAction.BROADCAST.value permission get through, and the null handler runs
        // onReceive on the main thread.
        receiver.application.registerReceiver(receiver, filter, PermissionAction.BROADCAST.value, null)
    }
}
