/*
 * Closed set of inbox events: an authentication failure carrying its error, or a changed unread
 * count.
 */
package app.events3

sealed class InboxEvent {
    data class AuthenticationFailed(val error: Throwable) : InboxEvent()
    data class UnreadMessageCountChanged(val currentUnreadCount: Int) : InboxEvent()
}
