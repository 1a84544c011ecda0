// Stand-in for the Zendesk messaging SDK's client events (not served by any registry); the tree's
// copy of the SDK names them app.chat.kit.ConversationEvent.
package app.chat.kit

import zendesk.conversationkit.android.model.User

sealed class ConversationEvent {
    data class UserUpdated(val user: User) : ConversationEvent()
}
