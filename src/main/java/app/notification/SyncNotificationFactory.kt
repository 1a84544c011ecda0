/*
 * Builds every sync notification with the same settings: id 1, channel SYNC_CHANNEL_ID, ongoing
 * and auto-cancel, with the caller's title, message and intent. It fills a
 * NotificationParams.Builder and passes the resulting params to NotificationHelper.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.helpers.NotificationHelper
import notification.NotificationParams

class SyncNotificationFactory : NotificationFactory {

    override fun createNotification(context: Context?, intent: Intent?, title: String?, message: String?): Notification {
        val builder = NotificationParams.Builder()
        builder.context = context
        // The fixed id is the same for every notification built here, so they all target one
        // notification slot.
        builder.notificationId = 1
        builder.channelId = "SYNC_CHANNEL_ID"
        builder.title = title
        builder.message = message
        builder.intent = intent
        builder.ongoing = true
        // FLAG_UPDATE_CURRENT lets a matching pending intent take the new extras; FLAG_IMMUTABLE
        // stops other apps from changing its intent.
        builder.flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        builder.autoCancel = true
        val params = NotificationParams(builder)

        return NotificationHelper.buildNotification(params)
    }
}
