/*
 * Registers notification channels, and builds notifications from NotificationParams and posts
 * them. When the params carry an intent, buildNotification wraps it in a broadcast PendingIntent.
 * It posts the result under the params' notification id and also returns it. The params' channel
 * id is expected to name a channel registered through createChannel.
 */
package app.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import notification.NotificationParams

object NotificationHelper {
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        channelDescription: String
    ) {
        // Every channel made here has default importance; only the id, name and description vary.
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(channelId, channelName, importance)

        channel.description = channelDescription

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        manager.createNotificationChannel(channel)
    }

    fun buildNotification(builder: NotificationParams): Notification {
        // Throws if the params carry no context.
        val context  = builder.context!!
        // Sound is suppressed when playSound is false, and an update posted under the same id
        // alerts only the first time.
        val _builder =
            NotificationCompat.Builder(context, builder.channelId)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(builder.title)
                .setContentText(builder.message)
                .setAutoCancel(builder.autoCancel)
                .setOngoing(false)
                .setSilent(!builder.playSound)
                .setOnlyAlertOnce(true)

        builder.intent?.let {
            // The immutable flag is always set, and the caller's flags are ORed in on top of it.
            val flags = PendingIntent.FLAG_IMMUTABLE or builder.flags

            val intent = Intent("com.priratra.ontap.common.helpers.NOTIFICATION_ACTION")
                .putExtra("NOTIFICATION_INTENT_EXTRA", it)

            val intentFlag = try {
                // The action is fixed, and extras are ignored when intents are matched. So the
                // request code, taken from the notification id, keeps each notification's
                // PendingIntent apart, and builder.flags decides whether its extra is replaced.
                PendingIntent.getBroadcast(context, builder.notificationId, intent, flags)
            } catch (e: ClassCastException) {
                // On failure the error is logged, and the notification is built without a content
                // intent.
                Logger.e(e, e.message)

                null
            }

            _builder.setContentIntent(intentFlag)
        }

        val notification = _builder.build()

        // Posting with an id that is already shown replaces that notification.
        NotificationManagerCompat.from(context)?.notify(builder.notificationId, notification)

        return notification
    }
}
