/*
 * Marks a received message as read by dispatching a CONVERSATION_READ TypingAction that carries
 * its id.
 */
package app.chat.state

import chat.model.ActionType

internal fun ConversationScreenStore.handleMessageReceived(
    messageId: String,
) = dispatch(ConversationScreenAction.TypingAction(ActionType.CONVERSATION_READ, messageId))
