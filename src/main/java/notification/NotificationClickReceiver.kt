/*
 * Handles a notification click broadcast. It unwraps the Intent carried in an extra, checks that
 * it resolves to an activity of this app, and launches it from the application context. Before
 * launch, all four URI grant flags are removed, so the wrapped intent cannot pass read or write
 * access to content URIs. When the wrapped intent also carries an action, it is sent again as a
 * broadcast that only holders of the given permission receive.
 */
package notification

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import app.model2.PermissionAction

class NotificationClickReceiver(val application: Application) : BroadcastReceiver() {

    companion object {
        /**
         * Keeps a receiver in a static field; its only context is the Application, and lint would
         * otherwise flag the static reference.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: NotificationClickReceiver? = null
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, a missing extra, or a target outside this app each make the method return
        // without doing anything.
        intent?.let { passedIntent ->
            passedIntent.getParcelableExtra<Intent>("NOTIFICATION_INTENT_EXTRA")
                ?.takeIf { isOwnActivity(it) }
                ?.let { notificationIntent ->
                    notificationIntent.removeFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
                    notificationIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    application.startActivity(notificationIntent)

                    // The component is cleared before sending, so delivery goes by action to
                    // permitted receivers rather than to the activity just started.
                    if (notificationIntent.action != null) {
                        // Re-send the intent as a broadcast limited to holders of the broadcast permission
                        notificationIntent.component = null
                        application.sendBroadcast(notificationIntent, PermissionAction.BROADCAST.value)
                    }
                }
        }
    }

    private fun isOwnActivity(intent: Intent): Boolean {
        // An intent that resolves to no activity is rejected. The package check also rejects an
        // implicit intent whose best match belongs to another app.
        val target = intent.resolveActivity(application.packageManager) ?: return false
        return target.packageName == application.packageName
    }
}
