/*
 * Builds an ongoing notification on the resize-photo channel by filling a NotificationParams
 * builder with the caller's context, intent, title and message, then passing it to
 * NotificationHelper.
 */
package resizephoto

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.helpers.NotificationHelper
import notification.NotificationParams

internal class DefaultNotificationFactory : NotificationFactory {
    override fun create(
        context: Context?,
        intent: Intent?,
        title: String?,
        message: String?
    ): Notification {
        val builder = NotificationParams.Builder()
        builder.context = context
        // The id is fixed, so every notification from this factory uses 100.
        builder.notificationId = 100
        builder.channelId = "RESIZE_PHOTO_CHANNEL_ID"
        builder.title = title
        builder.message = message
        builder.intent = intent
        builder.ongoing = true
        // FLAG_UPDATE_CURRENT lets an existing matching PendingIntent take the new extras, and
        // FLAG_IMMUTABLE keeps it unchangeable.
        builder.flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        return NotificationHelper.buildNotification(NotificationParams(builder))
    }
}
