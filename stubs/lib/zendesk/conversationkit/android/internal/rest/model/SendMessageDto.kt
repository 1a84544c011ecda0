// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers.
package zendesk.conversationkit.android.internal.rest.model

sealed class SendMessageDto {
    abstract val role: String

    data class Text(override val role: String, val payload: String?, val text: String, val metadata: Map<String, Any>?) : SendMessageDto()

    data class FormResponse(
        override val role: String,
        val metadata: Map<String, Any>?,
        val payload: String?,
        val fields: List<SendFieldResponseDto>,
        val quotedMessageId: String,
    ) : SendMessageDto()
}

data class SendMessageRequestDto(val author: AuthorDto, val message: SendMessageDto)

data class SendMessageResponseDto(val messages: List<MessageDto>)
