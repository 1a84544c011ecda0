/*
 * Runs as a WorkManager coroutine job that asks the injected Notifier whether a notification is
 * needed and, if so, reads the single stored notification and passes its fields to the Notifier.
 * Koin resolves both collaborators lazily, on first use inside doWork.
 */
package com.priratra.ontap.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.account.NotificationStorage
import app.notification2.Notifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Worker that shows the stored notification, if there is one, and then deletes it from the store.
 */
class ShowBackgroundNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val notificationStore: NotificationStorage by inject()

    private val notifier: Notifier by inject()

    override suspend fun doWork(): Result {
        // When the check passes, the job succeeds even if the store is empty; when it fails, the
        // job reports failure and leaves the store untouched.
        if (notifier.needsNotification()) {
            val notification = notificationStore.get()
            if (notification != null) {
                // The stored body goes to message, and the stored message goes to text.
                notifier.showNotification(
                    title = notification.title,
                    message = notification.body,
                    text = notification.message,
                    url = notification.url
                )
                // Deletion comes after showing, so an exception from showNotification leaves the
                // entry in the store.
                notificationStore.delete()
            }
            return Result.success()
        }

        return Result.failure()
    }
}
