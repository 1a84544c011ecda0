// Stand-in for the Zendesk messaging SDK's message content (not served by any registry). Written
// from the tree's callers, which read it by name and by the SDK's shortened names (a is the type).
package zendesk.conversationkit.android.model

import app.message.MessageContentType

sealed class MessageContent(val type: MessageContentType) {
    val a: MessageContentType get() = type

    data class Text(val text: String, val actions: List<MessageAction> = emptyList()) :
        MessageContent(MessageContentType.TEXT) {
        val b: String get() = text
        val c: List<MessageAction> get() = actions
    }

    data class Image(
        val text: String,
        val mediaSize: Long,
        val mediaUrl: String,
        /** The local file of an upload that came back as this image. */
        val localUri: String?,
        val mediaType: String,
    ) : MessageContent(MessageContentType.IMAGE) {
        val b: String get() = text
        val c: String get() = mediaUrl
        val d: String? get() = localUri
        val e: String get() = mediaType
        val f: Long get() = mediaSize
    }

    data class File(
        val text: String,
        val mediaSize: Long,
        val altText: String,
        val mediaUrl: String,
        val mediaType: String,
    ) : MessageContent(MessageContentType.FILE) {
        val b: String get() = text
        val c: String get() = altText
        val d: String get() = mediaUrl
        val e: String get() = mediaType
        val f: Long get() = mediaSize
    }

    /** A file picked on this device and not yet sent: uri is the local file. */
    data class FileUpload(
        val uri: String,
        val name: String,
        val size: Long,
        val mimeType: String,
    ) : MessageContent(MessageContentType.FILE_UPLOAD) {
        val b: String get() = uri
        val c: String get() = name
        val d: Long get() = size
        val e: String get() = mimeType
    }

    data class Carousel(val items: List<MessageItem>) : MessageContent(MessageContentType.CAROUSEL) {
        val b: List<MessageItem> get() = items
    }

    data class Form(val fields: List<Field>, val blockChatInput: Boolean = false) :
        MessageContent(MessageContentType.FORM) {
        val b: List<Field> get() = fields
        val c: Boolean get() = blockChatInput
    }

    /** The answer to the form whose message id is quotedMessageId. */
    data class FormResponse(val quotedMessageId: String, val fields: List<Field>) :
        MessageContent(MessageContentType.FORM_RESPONSE) {
        val id: String get() = quotedMessageId
        val b: String get() = quotedMessageId
        val c: List<Field> get() = fields
    }

    class Unsupported : MessageContent(MessageContentType.UNSUPPORTED) {
        override fun equals(other: Any?): Boolean = other is Unsupported

        override fun hashCode(): Int = type.hashCode()
    }
}
