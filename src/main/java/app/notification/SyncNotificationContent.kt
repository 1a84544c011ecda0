/*
 * Parcelable intent, title and message for one sync notification, so it can be passed in bundles.
 */
package app.notification

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyncNotificationContent(
    val intent: Intent,
    val title: String?,
    val message: String?
) : Parcelable
