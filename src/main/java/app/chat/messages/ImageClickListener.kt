/*
 * Forwards a tapped image URI to attachmentListener as MessageType.IMAGE, but only when the
 * message is SENT; other statuses drop the tap.
 */
package app.chat.messages

import app.dispatchers.ResultListener
import app.message.MessageStatus
import app.messaging.MessageType
import chat.message.MessageListItem

class ImageClickListener(
    private val message: MessageListItem.MessageContainer,
    private val attachmentListener: ResultListener
) : Function1<String, Unit> {
    override fun invoke(uri: String) {
        if (message.status == MessageStatus.SENT) attachmentListener(
            uri, MessageType.IMAGE
        )
    }
}
