// Stand-in for the Zendesk messaging SDK's client states (not served by any registry); the tree's
// copy of the SDK reads the signed-in user from app.conversationkit.store.LoggedInState.
package app.conversationkit.store

import app.chat.kit.ConversationConfig
import zendesk.conversationkit.android.model.User

sealed class ConversationState {
    /** Nothing started yet. */
    object Idle : ConversationState()

    /** Started for a channel, with no user. */
    data class Started(val config: ConversationConfig) : ConversationState()
}

/** Started, with a signed-in (or anonymous) user. */
data class LoggedInState(val data: Data) : ConversationState() {
    data class Data(val config: ConversationConfig, val user: User)
}
