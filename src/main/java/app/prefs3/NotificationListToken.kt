/*
 * Gives Gson the full generic type ArrayDeque<NotificationModel> for deserializing.
 */
package app.prefs3

import app.notifications.NotificationModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayDeque as ItemDeque

class NotificationListToken : TypeToken<ItemDeque<NotificationModel>>()
