/*
 * Passes screen actions through unchanged, for any place a ConversationScreenActions transform is
 * expected.
 */
package app.chat.state

internal object IdentityTransform: (ConversationScreenActions) -> ConversationScreenActions {
    override fun invoke(it: ConversationScreenActions) = it
}
