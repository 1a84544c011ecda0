/*
 * Dispatches a typing-start action for the conversation set on the shared
 * ConversationTypingEvents, directly rather than in a coroutine.
 */
package app.chat.state

import app.message.TypingEventType

internal class SendTypingStartEvent(private val events: ConversationTypingEvents) {
    /**
     * The events object's store and conversation id must already be assigned.
     */
    operator fun invoke() {
        events.conversationScreenStore.dispatch(
            ConversationScreenAction.TypingAction(
                eventType = TypingEventType.TYPING_START,
                conversationId = events.conversationId
            )
        )
    }
}
