/*
 * Wraps the given store in a new ConnectionStateHandler on each call.
 */
package app.chat.state

object ConnectionStateHandlerFactory : (ConversationScreenStore) -> ConnectionStateHandler {
    override fun invoke(store: ConversationScreenStore) = ConnectionStateHandler(store)
}
