// Stand-in for the Zendesk messaging SDK's message model (zendesk.conversationkit.android.model,
// not served by any registry). Written from the tree's callers, which read it both by name (id,
// author, content, ...) and by the SDK's shortened names (a..j), so both are given.
package zendesk.conversationkit.android.model

import app.message.MessageStatus
import java.util.Date

data class Message(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    /** When the message was created here; null for messages read back from the store. */
    val date: Date?,
    val received: Date,
    val content: MessageContent,
    val metadata: Map<String, Any>? = null,
    val sourceId: String = "",
    val localId: String = id,
    val payload: String? = null,
) {
    val a: String get() = id
    val b: Author get() = author
    val c: MessageStatus get() = status
    val d: Date? get() = date
    val e: Date get() = received
    val f: MessageContent get() = content
    val g: Map<String, Any>? get() = metadata
    val h: String get() = sourceId
    val i: String get() = localId
    val j: String? get() = payload

    /** copy under the shortened name of the content. */
    fun copy(f: MessageContent): Message = copy(content = f)
}
