// Stand-in for the Zendesk messaging SDK's conversation mappers (not served by any registry); the
// tree's copy of the SDK names them mapping.toConversation and mapping.toStoredConversation.
package mapping

import app.message.MessageMapper
import zendesk.conversationkit.android.internal.rest.model.ConversationDto
import zendesk.conversationkit.android.model.Conversation

/** Messages from the server carry no local creation date; their local id is their id. */
fun ConversationDto.toConversation(userId: String): Conversation =
    Conversation(
        id = id,
        displayName = displayName,
        messages = messages.orEmpty().map { MessageMapper.toMessage(it, null, it.a) },
    )

/** A stored conversation keeps its messages in the order they were received. */
fun Conversation.toStoredConversation(): Conversation = copy(messages = messages.sortedBy { it.received })
