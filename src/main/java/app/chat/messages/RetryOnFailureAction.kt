/*
 * Click action that calls onRetry with its message only when that message's status is FAILED;
 * other statuses do nothing.
 */
package app.chat.messages

import app.message.MessageStatus
import chat.message.MessageListItem.MessageContainer

class RetryOnFailureAction(
    private val onRetry: (MessageContainer) -> Unit, private val message: MessageContainer
) : () -> Unit {
    override fun invoke() {
        if (message.status == MessageStatus.FAILED) {
            onRetry(message)
        }
    }
}
