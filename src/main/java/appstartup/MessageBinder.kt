/*
 * At construction, creates the sync notification channel with its localized name and description,
 * then registers the shared notification click receiver for the notification action broadcast.
 */
package appstartup

import android.app.Application
import android.content.IntentFilter
import app.helpers.NotificationHelper
import app.model2.PermissionAction
import com.priratra.beesforce.R
import notification.NotificationClickReceiver

class MessageBinder(application: Application) {

    init {
        val sync_notification_channel_name = application.getString(R.string.sync_notification_channel_name)
        val sync_notification_channel_description =
            application.getString(R.string.sync_notification_channel_description)
        NotificationHelper.createChannel(
            application,
            "SYNC_CHANNEL_ID",
            sync_notification_channel_name,
            sync_notification_channel_description
        )
        // Reuses the stored receiver or creates and stores one, so later lookups get the same
        // receiver.
        val receiver = NotificationClickReceiver.instance
            ?: NotificationClickReceiver(application).also { NotificationClickReceiver.instance = it }
        val filter = IntentFilter("com.priratra.ontap.common.helpers.NOTIFICATION_ACTION")
        val permission = PermissionAction.BROADCAST.value
        // A null handler runs onReceive on the main thread; only senders holding the permission
        // reach it.
        receiver.application.registerReceiver(receiver, filter, permission, null)
    }
}
