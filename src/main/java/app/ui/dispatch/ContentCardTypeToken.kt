/*
 * Captures the generic type List<NotificationContentCard> so Gson can deserialize a JSON array
 * into cards.
 */
package app.ui.dispatch

import app.notification.card.NotificationContentCard
import com.google.gson.reflect.TypeToken

class ContentCardTypeToken : TypeToken<List<NotificationContentCard>>()
