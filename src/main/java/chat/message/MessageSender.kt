/*
 * Either a user with an avatar URL, or the single shared SystemSender.
 */
package chat.message

sealed class MessageSender {
    data class User(val avatarUrl: String) : MessageSender()
    object SystemSender : MessageSender()
}
