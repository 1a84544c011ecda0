// Stand-in for the Zendesk messaging SDK's action mapper (not served by any registry); the tree's
// copy of the SDK names it app.message.MessageActionMapper. An action of an unknown type, or
// without what its type needs (a link's uri), maps to null.
package app.message

import zendesk.conversationkit.android.internal.rest.model.MessageActionDto
import zendesk.conversationkit.android.model.MessageAction

object MessageActionMapper {
    fun map(dto: MessageActionDto): MessageAction? {
        val text = dto.text ?: ""
        return when (MessageActionType.values().firstOrNull { it.value == dto.type }) {
            MessageActionType.BUY -> dto.uri?.let { MessageAction.Buy(dto.id, text, it) }
            MessageActionType.LINK -> dto.uri?.let { MessageAction.Link(dto.id, text, it, dto.default ?: false) }
            MessageActionType.LOCATION_REQUEST -> MessageAction.LocationRequest(dto.id, text)
            MessageActionType.POSTBACK -> MessageAction.Postback(dto.id, text, dto.payload ?: "")
            MessageActionType.REPLY -> MessageAction.Reply(dto.id, text, dto.payload ?: "", dto.iconUrl)
            MessageActionType.SHARE -> MessageAction.Share(dto.id, text)
            MessageActionType.WEBVIEW -> dto.uri?.let { MessageAction.WebView(dto.id, text, it) }
            null -> null
        }
    }
}
