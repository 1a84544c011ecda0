/*
 * Turns a tapped reply action into a ReplyAction dispatch that quotes the message id given at
 * construction.
 */
package app.chat.state

import zendesk.conversationkit.android.model.MessageAction

class ReplyActionHandler(
    private val messageId: String?,
    private val store: ConversationScreenStore
) : (MessageAction.Reply) -> Unit {
    override fun invoke(replyAction: MessageAction.Reply) {
        // A null messageId means nothing is dispatched. The action's own c, e and b become the
        // messageId, text and payload, while this id only fills quotedMessageId.
        messageId?.let { quotedMessageId ->
            store.dispatch(
                ConversationScreenAction.ReplyAction(
                    messageId = replyAction.c,
                    text = replyAction.e,
                    quotedMessageId = quotedMessageId,
                    payload = replyAction.b
                )
            )
        }
    }
}
