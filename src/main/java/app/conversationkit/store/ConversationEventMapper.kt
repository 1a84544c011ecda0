/*
 * Queues a ConversationEventFactory on the given scope only when the conversation update
 * succeeded, so failed results add nothing.
 */
package app.conversationkit.store

import app.chat.kit.ConversationResult

class ConversationEventMapper(
    private val change: Effect.ConversationUpdate,
) : (SnackbarActionListener) -> Unit {
    override fun invoke(scope: SnackbarActionListener) {
        if (change.result is ConversationResult.Success) {
            scope.add(ConversationEventFactory(change))
        }
    }
}
