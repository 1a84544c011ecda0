/*
 * Groups the Parcelable notification contents for the ongoing, successful and failed sync states
 * into one value.
 */
package app.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyncNotificationIntent(
    val ongoingSync: SyncNotificationContent,
    val successSync: SyncNotificationContent,
    val failedSync: SyncNotificationContent
) : Parcelable
