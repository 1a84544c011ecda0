/*
 * Holds a notification's title, optional body, message and url.
 */
package app.notifications

data class NotificationModel(
    val title: String,
    val body: String? = null,
    val message: String,
    val url: String
) {
    /**
     * Renders all four fields, printing body as null when it is absent.
     */
    override fun toString(): String {
        return "Notification(title=$title, body=$body, message=$message, url=$url)"
    }
}
