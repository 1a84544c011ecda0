package app.account

import app.notifications.NotificationModel
import app.prefs3.NotificationPrefs

/**
 * Implements NotificationStorage by forwarding each call unchanged to NotificationPrefs. A null
 * result from get, and how delete differs from clear, are defined by that class.
 */
class NotificationStorageImpl(
    private val notificationSharedPreferences: NotificationPrefs
) : NotificationStorage {
    override fun save(notification: NotificationModel) = notificationSharedPreferences.save(notification)
    override fun delete() = notificationSharedPreferences.delete()
    override fun clear() = notificationSharedPreferences.clear()
    override fun get(): NotificationModel? = notificationSharedPreferences.get()
}
