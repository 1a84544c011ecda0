/*
 * Holds the settings for one notification. They are filled in through a mutable Builder and copied
 * once into read-only properties at construction. A null title, message or channel id becomes an
 * empty string, so readers never get null for those. The context and the intent can still be null.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class NotificationParams(builder: Builder) {

    class Builder {
        /**
         * May stay null; building a notification from params without a context throws.
         */
        var context: Context? = null
        var notificationId: Int = 0
        var title: String? = ""
        var message: String? = ""
        var channelId: String? = ""
        var intent: Intent? = null
        var ongoing: Boolean = false
        /**
         * Starts as FLAG_IMMUTABLE. On Android 12 and later a PendingIntent must declare either
         * mutability flag, so assigning a new value replaces this default along with the rest.
         */
        var flags: Int = PendingIntent.FLAG_IMMUTABLE
        var autoCancel = false
        var playSound = false
    }

    val context = builder.context
    val notificationId = builder.notificationId
    val title = builder.title ?: ""
    val message = builder.message ?: ""
    val channelId = builder.channelId ?: ""
    val intent = builder.intent
    val ongoing = builder.ongoing
    val flags = builder.flags
    val autoCancel = builder.autoCancel
    val playSound = builder.playSound
}
