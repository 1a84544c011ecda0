/*
 * Posts push messages as system notifications that open the home screen when tapped. The notifier
 * also reports whether a notification is needed and whether the visit screen is showing. To post,
 * it builds a home intent carrying the push data, wraps it in a one-shot pending intent, registers
 * the channel, and then posts under a time-based id.
 */
package app.notification2

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.visit.VisitFragment
import app.offline.usecase.IntentProvider
import androidx.core.content.ContextCompat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class AppNotifier(

    val context: Context,
    val getHomeActivityIntentUseCase: IntentProvider

) : Notifier {

    override fun needsNotification(): Boolean {

        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val appInForeground = AppApplication.initialized && !keyguard.isDeviceLocked

        return when {
            // Returns true whenever the app is initialized or the device is locked; the else
            // branch runs only when neither holds, so appInForeground is false there and the
            // result is false.
            AppApplication.initialized || keyguard.isDeviceLocked -> true
            else -> appInForeground && !(this.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.iterator().hasNext()
        }
    }

    override fun isVisitScreenActive(): Boolean = VisitFragment.isStarted

    override fun showNotification(title: String, message: String?, text: String, url: String) {
        val contentMessage = message ?: ""

        val activityIntent = getHomeActivityIntentUseCase.createIntent(context)
            .putExtra("COACH_BUZZ_PUSH_CLICKED", true).apply {
                // Blank messages and blank URLs are left out of the intent, so the receiving
                // screen sees no extra rather than an empty one.
                if (!contentMessage.isBlank()) {
                    putExtra("CONTENT_CARD_MSG", contentMessage)
                }

                if (!url.isBlank()) {
                    putExtra("COACH_BUZZ_PUSH_URL", url)
                }
            }

        val notificationChannelId = context.getString(R.string.notification_channel_id)
        val notificationImportance = NotificationManager.IMPORTANCE_DEFAULT

        val channel: NotificationChannel =
            NotificationChannel(
                notificationChannelId,
                "CoachBuzz Notification Channel",
                notificationImportance
            )

        // FLAG_ONE_SHOT lets the tap fire once; newer Android versions require FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        // Get unique id using the current time
        val id = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HHmmssSSS")).toInt()
        // A distinct request code keeps this pending intent separate from earlier ones, so its
        // extras are not merged into theirs.
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            activityIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId).apply {
            setContentTitle(title)
            setSmallIcon(R.drawable.ic_launcher_beesforce)
            setColor(ContextCompat.getColor(context, R.color.color_neutral_08))
            setContentText(text)
            setAutoCancel(true)
            setSound(soundUri)
            setContentIntent(pendingIntent)
            // The big text style shows the full text when expanded; the plain content text is cut
            // to one line.
            setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }

        val notification = notificationBuilder.build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android 8 a notification only shows if its channel exists, so the channel is
        // created before notify; creating an existing id again does not add a second channel.
        notificationManager.createNotificationChannel(channel)

        notificationManager.notify(id, notification)
    }
}
