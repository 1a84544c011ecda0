/*
 * Returns the first message in conversation.l whose a equals id, or null when none match.
 */
package app.chat.state

import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

class MessageByIdFinder(
    private val conversation: Conversation
) : (String) -> Message? {
    override fun invoke(id: String) =
        conversation.l.find { it.a == id }
}
