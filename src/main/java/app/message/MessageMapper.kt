/*
 * Converts MessageDto records into Message values and, for form responses, copies details from the
 * form they answer. toMessage matches a string against MessageContentType, builds content for that
 * type with empty defaults for nulls, and wraps it with an author, a fixed SENT status and the
 * given dates. applyFormResponse runs later on a built Message and needs the Conversation holding
 * the answered form. MessageMapper only forwards to these two functions.
 */
package app.message

import java.util.Date
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageItem

/**
 * Fills the fields of a form response with the values of the matching fields of the form
 * it answers, when that form is found in the given conversation.
 */
fun Message.applyFormResponse(conversation: Conversation): Message {
    // Messages whose content is not a FormResponse come back unchanged.
    val response = f as? MessageContent.FormResponse ?: return this
    // The message is also left as is when no match is found, or when the match's content is not a
    // Form.
    val originalForm = conversation.l.find { it.a == response.b }
        ?.f as? MessageContent.Form ?: return this
    return copy(
        f = MessageContent.FormResponse(
            response.b,
            response.c.map { field ->
                when (field) {
                    is Field.Text -> {
                        // A field is matched both by a() and by subtype, so a form field with the
                        // same key but another type leaves the response field untouched.
                        val orig = originalForm.b.find { it.a() == field.a() } as? Field.Text
                        // Text and Select copy three values from the form field; Email copies only
                        // one.
                        orig?.let { field.copy(d = it.d, e = it.e, f = it.f) } ?: field
                    }
                    is Field.Email -> {
                        val orig = originalForm.b.find { it.a() == field.a() } as? Field.Email
                        orig?.let { field.copy(d = it.d) } ?: field
                    }
                    is Field.Select -> {
                        val orig = originalForm.b.find { it.a() == field.a() } as? Field.Select
                        orig?.let { field.copy(d = it.d, e = it.e, f = it.f) } ?: field
                    }
                }
            },
        ),
    )
}

/**
 * The caller supplies the first Date and the local id; everything else comes from the record.
 */
fun MessageDto.toMessage(date: Date?, localId: String): Message {
    val dto = this
    // An unrecognised or null author type falls back to USER rather than failing.
    val author = Author(dto.b, AuthorType.values().firstOrNull { it.value == dto.c } ?: AuthorType.USER, dto.d ?: "", dto.e)
    // Every mapped message is marked SENT, whatever its source.
    val status = MessageStatus.SENT
    // Unknown type strings become UNSUPPORTED, which the else branch handles.
    val contentType = MessageContentType.values().firstOrNull { it.value == dto.g } ?: MessageContentType.UNSUPPORTED
    val content = when (contentType) {
        MessageContentType.TEXT -> MessageContent.Text(
            dto.h ?: "",
            dto.r?.mapNotNull {
                // mapNotNull drops actions the mapper cannot convert, and a null list gives an
                // empty one.
                MessageActionMapper.map(it)
            } ?: emptyList(),
        )
        MessageContentType.IMAGE -> MessageContent.Image(
            dto.h ?: "",
            dto.o ?: 0L,
            dto.m ?: "",
            null,
            dto.n ?: "",
        )
        MessageContentType.FILE -> MessageContent.File(
            dto.h ?: "",
            dto.o ?: 0L,
            dto.j ?: "",
            dto.m ?: "",
            dto.n ?: "",
        )
        MessageContentType.CAROUSEL -> MessageContent.Carousel(
            (dto.s ?: emptyList()).map { item ->
                MessageItem(
                    item.a,
                    item.b,
                    item.c.mapNotNull {
                        MessageActionMapper.map(it)
                    },
                    if (item.d == "large") CarouselItemSize.LARGE else CarouselItemSize.COMPACT,
                    item.e,
                    item.f,
                    item.g,
                )
            },
        )
        MessageContentType.FORM -> MessageContent.Form(
            dto.v?.mapNotNull {
                MessageFieldMapper.map(it)
            } ?: emptyList(),
            dto.u ?: false,
        )
        MessageContentType.FORM_RESPONSE -> MessageContent.FormResponse(
            dto.w ?: "",
            dto.v?.mapNotNull {
                MessageFieldMapper.map(it)
            } ?: emptyList(),
        )
        else -> {
            val text = dto.i
            // A blank string such as "  " counts as no text, giving Unsupported.
            if (text != null && !text.isBlank()) {
                MessageContent.Text(text)
            } else {
                MessageContent.Unsupported()
            }
        }
    }
    // The value is multiplied by 1000 because Date takes milliseconds, so 1.5 becomes 1500 ms.
    return Message(dto.a, author, status, date, Date((dto.f * 1000).toLong()), content, dto.l, dto.x?.a ?: "", localId, dto.k)
}

/** The mappers above under the names the chat store calls them by. */
object MessageMapper {
    fun toMessage(dto: MessageDto, date: Date?, localId: String): Message = dto.toMessage(date, localId)

    /** A received message takes the values of the form it answers from the conversation. */
    fun prepareReceived(message: Message, conversation: Conversation): Message = message.applyFormResponse(conversation)
}
