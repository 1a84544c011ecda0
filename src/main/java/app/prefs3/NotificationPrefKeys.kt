/*
 * Holds the one key under which the notification queue is saved as JSON.
 */
package app.prefs3

object NotificationPrefKeys {
    const val KEY_NOTIFICATIONS = "notifications"

    val allKeys = setOf(
        KEY_NOTIFICATIONS,
    )
}
