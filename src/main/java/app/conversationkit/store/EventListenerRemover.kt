/*
 * Unregisters one listener from the store, switching to the store's io dispatcher and suspending
 * the caller until the removal finishes.
 */
package app.conversationkit.store

import app.chat.kit.ConversationListener
import kotlinx.coroutines.withContext

class EventListenerRemover(
    private val store: ConversationKitStore,
    private val listener: ConversationListener,
) {
    suspend fun remove() = withContext<Unit>(store.dispatchers.io) { store.listeners.remove(listener) }
}
