/*
 * Contract to save, read and remove one NotificationModel; get is nullable.
 */
package app.account

import app.notifications.NotificationModel

interface NotificationStorage {
    fun save(notification: NotificationModel)
    fun delete()
    fun clear()
    fun get(): NotificationModel?
}
