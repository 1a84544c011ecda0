/*
 * Wraps a successful user update's value in a UserUpdated event; a non-Success result makes the
 * cast throw ClassCastException.
 */
package app.conversationkit.store

import app.chat.kit.ConversationEvent
import app.chat.kit.ConversationResult
import zendesk.conversationkit.android.model.User

class UserEventFactory(
    private val change: Effect.UserUpdate,
) : () -> Any {
    override fun invoke(): Any =
        ConversationEvent.UserUpdated((change.result as ConversationResult.Success).value as User)
}
