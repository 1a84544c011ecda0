/*
 * Turns a tap on a failed message into a RetryFailedMessage dispatch that carries tag.
 */
package app.chat.state

import chat.message.MessageListItem

class FailedMessageHandler(
    private val tag: String?,
    private val store: ConversationScreenStore
) : (MessageListItem.MessageContainer) -> Unit {
    override fun invoke(failedMessage: MessageListItem.MessageContainer) {
        // With a null tag nothing is dispatched, so the tap has no effect.
        tag?.apply {
            store.dispatch(
                ConversationScreenAction.RetryFailedMessage(
                    failedMessage,
                    this
                )
            )
        }
    }
}
