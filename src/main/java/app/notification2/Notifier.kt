/*
 * Contract for deciding when to post push notifications, and for posting them.
 */
package app.notification2

interface Notifier {

    fun needsNotification(): Boolean

    fun isVisitScreenActive(): Boolean

    fun showNotification(title: String, message: String?, text: String, url: String)
}
