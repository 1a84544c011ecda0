/*
 * Builds a FailedMessageHandler, reordering the (store, tag) arguments into the constructor's
 * tag-first order.
 */
package app.chat.state

object FailedMessageHandlerFactory : (ConversationScreenStore, String?) -> FailedMessageHandler {
    override fun invoke(store: ConversationScreenStore, tag: String?) = FailedMessageHandler(tag, store)
}
