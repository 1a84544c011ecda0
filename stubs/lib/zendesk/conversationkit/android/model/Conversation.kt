// Stand-in for the Zendesk messaging SDK's conversation (not served by any registry), written from
// the tree's callers; a is the id and l the messages under the SDK's shortened names.
package zendesk.conversationkit.android.model

import java.util.Date

data class Conversation(
    val id: String,
    val displayName: String? = null,
    val businessLastRead: Date? = null,
    val myself: Participant? = null,
    val participants: List<Participant> = emptyList(),
    val messages: List<Message> = emptyList(),
) {
    val a: String get() = id
    val l: List<Message> get() = messages
}
