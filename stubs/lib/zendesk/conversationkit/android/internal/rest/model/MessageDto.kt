// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers. The SDK's shortened field names stay, as the tree's
// mappers read them: a id, b author id, c role, d name, e avatar, f received (seconds), g type,
// h text, i fallback text, j alt text, k payload, l metadata, m media url, n media type, o media
// size, r actions, s items, u blocks chat input, v fields, w quoted message id, x source.
package zendesk.conversationkit.android.internal.rest.model

data class MessageDto(
    val a: String,
    val b: String,
    val c: String,
    val d: String? = null,
    val e: String? = null,
    val f: Double = 0.0,
    val g: String = "",
    val h: String? = null,
    val i: String? = null,
    val j: String? = null,
    val k: String? = null,
    val l: Map<String, Any>? = null,
    val m: String? = null,
    val n: String? = null,
    val o: Long? = null,
    val r: List<MessageActionDto>? = null,
    val s: List<MessageItemDto>? = null,
    val u: Boolean? = null,
    val v: List<MessageFieldDto>? = null,
    val w: String? = null,
    val x: MessageSourceDto? = null,
)

/** a integration id, b type, c the sending session's local message id. */
data class MessageSourceDto(val a: String? = null, val b: String? = null, val c: String? = null)

/** a title, b description, c actions, d size, e metadata, f media url, g media type. */
data class MessageItemDto(
    val a: String,
    val b: String? = null,
    val c: List<MessageActionDto> = emptyList(),
    val d: String? = null,
    val e: Map<String, Any>? = null,
    val f: String? = null,
    val g: String? = null,
)

data class MessageActionDto(
    val id: String,
    val type: String,
    val text: String? = null,
    val uri: String? = null,
    val payload: String? = null,
    val iconUrl: String? = null,
    val default: Boolean? = null,
)

data class MessageFieldDto(
    val id: String,
    val name: String,
    val label: String,
    val type: String,
    val placeholder: String? = null,
    val minSize: Int? = null,
    val maxSize: Int? = null,
    val text: String? = null,
    val email: String? = null,
    val options: List<SendFieldSelectDto>? = null,
    val select: List<SendFieldSelectDto>? = null,
    val selectSize: Int? = null,
)
