/*
 * Lets callers build an Android Notification from a context, an intent, a title and a message,
 * each nullable.
 */
package resizephoto

import android.app.Notification
import android.content.Context
import android.content.Intent

interface NotificationFactory {
    fun create(
        context: Context?,
        intent: Intent?,
        title: String?,
        message: String?
    ): Notification
}
