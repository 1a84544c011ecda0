/*
 * Queues a UserEventFactory only for a successful user update, so that factory's Success cast
 * holds.
 */
package app.conversationkit.store

import app.chat.kit.ConversationResult

class UserEventMapper(
    private val change: Effect.UserUpdate,
) : (SnackbarActionListener) -> Unit {
    override fun invoke(scope: SnackbarActionListener) {
        if (change.result is ConversationResult.Success) {
            scope.add(UserEventFactory(change))
        }
    }
}
