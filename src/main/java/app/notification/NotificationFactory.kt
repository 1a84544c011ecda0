/*
 * Contract for building a Notification from a context, an intent, a title and a message.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.content.Intent

interface NotificationFactory {

    fun createNotification(context: Context?, intent: Intent?, title: String?, message: String?): Notification
}
