/*
 * Turns each incoming push message into either an immediate notification or a stored record that
 * background work shows later. Text fields come from the data payload, with the notification
 * payload as fallback, and a URL found in the short text becomes the image link. The notifier
 * decides whether to show the message now; otherwise the model is saved to storage and a
 * network-bound worker is enqueued.
 */
package com.priratra.ontap

import android.annotation.SuppressLint
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.account.NotificationStorage
import app.notification2.Notifier
import app.notifications.NotificationModel
import com.priratra.ontap.common.ShowBackgroundNotificationWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pushnotification.PushNotificationEventsHolder
import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class BeesForceFirebaseMessagingService :
    FirebaseMessagingService(), KoinComponent {

    /**
     * Both dependencies resolve lazily through Koin on first use in onMessageReceived.
     */
    private val notificationCache: NotificationStorage by inject()
    private val sender: Notifier by inject()

    override fun onMessageReceived(
        remoteMessage: RemoteMessage
    ) {
        // Data keys take priority over the notification payload; when both are absent the value is
        // an empty string, never null.
        val title = remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: ""

        val typeLine = remoteMessage.data["simple_text"] ?: remoteMessage.notification?.body ?: ""

        // There is no fallback here: an empty description selects the second branch below, which
        // skips the visit-screen check and passes a null body.
        val description =
            remoteMessage.data["notification"] ?: ""

        var imageUrl = ""
        // Matches text that starts with one of the listed schemes, then a colon and slashes or
        // backslashes, ignoring case; the pattern is compiled again for each message.
        val pattern: Pattern = Pattern.compile(
            "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
            Pattern.CASE_INSENSITIVE
        )

        val matcher: Matcher = pattern.matcher(typeLine)

        // Keeps the last URL found in the text.
        while (matcher.find()) {
            imageUrl = typeLine.substring(matcher.start(0), matcher.end(0))
        }
        // Fires for every message before any branching, if the holder supplies an instance.
        PushNotificationEventsHolder.provideNotificationEventsInstance()?.triggerPushNotificationArrived("")

        val simpleText = if (imageUrl.isNotEmpty()) typeLine.replace(imageUrl, "") else typeLine
        if (description.isNotEmpty()) {
            // With a description present and the visit screen active, the message is neither shown
            // nor saved.
            if (!sender.isVisitScreenActive()) {
                if (sender.needsNotification()) {
                    sender.showNotification(
                        title,
                        description,
                        simpleText,
                        imageUrl,
                    )
                } else {
                    notificationCache.save(
                        NotificationModel(
                            title = title,
                            body = description,
                            message = simpleText,
                            url = imageUrl,
                        )
                    )

                    scheduleNotificationWorker()
                }
            }
        } else {
            if (sender.needsNotification()) {
                sender.showNotification(title, null, simpleText, imageUrl)
            } else {
                notificationCache.save(
                    NotificationModel(
                        title = title,
                        body = null,
                        message = simpleText,
                        url = imageUrl,
                    )
                )

                scheduleNotificationWorker()
            }
        }
    }

    /**
     * Enqueues a new one-time request on every call, with no unique name, so each stored message
     * schedules its own run; WorkManager holds it until a network connection exists.
     */
    fun scheduleNotificationWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        WorkManager.getInstance(this)
            .enqueue(
                OneTimeWorkRequest.Builder(ShowBackgroundNotificationWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            )
    }
}
