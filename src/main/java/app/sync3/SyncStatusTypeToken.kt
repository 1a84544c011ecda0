/*
 * Gson type token that captures SyncNotificationContent as a reusable named subclass.
 */
package app.sync3

import app.notification.SyncNotificationContent
import com.google.gson.reflect.TypeToken

class SyncStatusTypeToken : TypeToken<SyncNotificationContent>()
