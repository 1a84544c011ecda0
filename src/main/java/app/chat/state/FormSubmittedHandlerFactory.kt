/*
 * Builds a FormSubmittedHandler, reordering the (store, tag) arguments into the constructor's
 * tag-first order.
 */
package app.chat.state

object FormSubmittedHandlerFactory : (ConversationScreenStore, String?) -> FormSubmittedHandler {
    override fun invoke(store: ConversationScreenStore, tag: String?) = FormSubmittedHandler(tag, store)
}
