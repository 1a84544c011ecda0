// Stand-in for the Zendesk messaging SDK's conversation screen actions (not served by any
// registry); the tree's copy of the screen names them app.chat.state.ConversationScreenAction.
// Written from the actions the tree's handlers dispatch.
package app.chat.state

import chat.message.MessageListItem
import chat.message.UploadFile
import model.ActivityEvent

sealed class ConversationScreenAction {
    object ToggleOn : ConversationScreenAction()

    object ToggleOff : ConversationScreenAction()

    data class TypingAction(val eventType: ActivityEvent, val conversationId: String) : ConversationScreenAction()

    data class ReplyAction(val messageId: String, val text: String, val quotedMessageId: String, val payload: String) : ConversationScreenAction()

    data class FormSubmit(val fields: List<*>, val message: MessageListItem.MessageContainer, val conversationId: String) : ConversationScreenAction()

    data class AttachmentsUploadedAction(val attachments: List<UploadFile>, val fileNames: List<String>) : ConversationScreenAction()

    data class RetryFailedMessage(val message: MessageListItem.MessageContainer, val conversationId: String) : ConversationScreenAction()
}
