// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers.
package zendesk.conversationkit.android.internal.rest.model

sealed class SendFieldResponseDto {
    abstract val id: String
    abstract val name: String
    abstract val label: String

    data class Text(override val id: String, override val name: String, override val label: String, val text: String) : SendFieldResponseDto()

    data class Email(override val id: String, override val name: String, override val label: String, val email: String) : SendFieldResponseDto()

    data class Select(override val id: String, override val name: String, override val label: String, val select: List<SendFieldSelectDto>) : SendFieldResponseDto()
}

data class SendFieldSelectDto(val name: String, val label: String)
