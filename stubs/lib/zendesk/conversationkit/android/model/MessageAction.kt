// Stand-in for the Zendesk messaging SDK's message actions (not served by any registry), written
// from the tree's callers: a reply is read as b payload, c id, e text; a link as d uri.
package zendesk.conversationkit.android.model

sealed class MessageAction {
    abstract val id: String
    abstract val text: String

    data class Buy(override val id: String, override val text: String, val uri: String) : MessageAction()

    data class Link(override val id: String, override val text: String, val uri: String, val default: Boolean = false) : MessageAction() {
        val d: String get() = uri
    }

    data class LocationRequest(override val id: String, override val text: String) : MessageAction()

    data class Postback(override val id: String, override val text: String, val payload: String) : MessageAction()

    data class Reply(override val id: String, override val text: String, val payload: String, val iconUrl: String? = null) : MessageAction() {
        val b: String get() = payload
        val c: String get() = id
        val e: String get() = text
    }

    data class Share(override val id: String, override val text: String = "") : MessageAction()

    data class WebView(override val id: String, override val text: String, val uri: String, val fallback: String = uri) : MessageAction()
}
