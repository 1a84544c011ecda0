/*
 * Keeps a first-in, first-out queue of notifications as one JSON string under a single key,
 * encrypted when the toggle is on at construction. Each operation parses the whole stored queue,
 * changes it in memory and writes all of it back pretty-printed. save adds at the tail, get reads
 * the head without removing it, delete drops the head, and clear resets the value to an empty
 * array.
 */
package app.prefs3

import android.content.Context
import app.notifications.NotificationModel
import app.toggle.ToggleState
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ArrayDeque as ItemDeque

@Instrumented
class NotificationPrefs(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "NotificationPreferences",
    keys = NotificationPrefKeys.allKeys,
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled(),
) {

    /**
     * An empty JSON array, used as the read default when nothing is stored and as the reset value.
     */
    private val defaultPreferencesNotifications = "[]"

    /**
     * Parse failures are logged with the raw stored text and then rethrown, so callers see the
     * exception.
     */
    private fun getNotifications(): ItemDeque<NotificationModel>? {
        val gson = Gson()
        val storedString = getString(key = NotificationPrefKeys.KEY_NOTIFICATIONS, defaultPreferencesNotifications)
        val notifications: ItemDeque<NotificationModel>?

        try {
            notifications = gson.fromJson(storedString, NotificationListToken().type)
        } catch (syntaxError: JsonSyntaxException) {
            Logger.e("Syntax error on GsonHelper: $storedString", syntaxError.message)
            throw syntaxError
        } catch (parseError: JsonParseException) {
            Logger.e("Parse error on GsonHelper: $storedString", parseError.message)
            throw parseError
        }

        return notifications
    }

    fun save(notification: NotificationModel) {
        val notifications = getNotifications()
        // If parsing gave null, nothing is added, and Gson writes the text null back.
        notifications?.addLast(notification)
        val json = GsonBuilder().setPrettyPrinting().create().toJson(notifications)
        saveString(NotificationPrefKeys.KEY_NOTIFICATIONS, json)
    }

    fun get(): NotificationModel? {
        // peek returns the head, or null when the queue is empty.
        return getNotifications()?.peek()
    }

    fun delete() {
        val notifications = getNotifications()
        // pollFirst on an empty deque returns null, so deleting from an empty queue just rewrites
        // it unchanged.
        notifications?.pollFirst()
        val json = GsonBuilder().setPrettyPrinting().create().toJson(notifications)
        saveString(NotificationPrefKeys.KEY_NOTIFICATIONS, json)
    }

    fun clear() {
        saveString(NotificationPrefKeys.KEY_NOTIFICATIONS, defaultPreferencesNotifications)
    }
}
