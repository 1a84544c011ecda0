// Stand-in for the Zendesk messaging SDK's conversation store (not served by any registry); the
// tree's copy of the SDK names it conversation.user.TicketRepository: conversations kept by id.
package conversation.user

import zendesk.conversationkit.android.model.Conversation

interface TicketRepository {
    suspend fun save(conversation: Conversation)

    suspend fun get(id: String): Conversation?

    suspend fun clear()
}
