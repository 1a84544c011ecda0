// Stand-in for the Zendesk messaging SDK's carousel item (not served by any registry), written
// from the tree's callers (a title, b description, c actions).
package zendesk.conversationkit.android.model

import app.message.CarouselItemSize

data class MessageItem(
    val title: String,
    val description: String?,
    val actions: List<MessageAction>,
    val size: CarouselItemSize = CarouselItemSize.COMPACT,
    val metadata: Map<String, Any>? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
) {
    val a: String get() = title
    val b: String? get() = description
    val c: List<MessageAction> get() = actions
}
