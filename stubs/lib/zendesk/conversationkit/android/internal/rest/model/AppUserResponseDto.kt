// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers. The
// app user and its conversations as the login and user calls answer them.
package zendesk.conversationkit.android.internal.rest.model

data class AppUserResponseDto(val appUser: AppUserDto, val conversations: List<ConversationDto> = emptyList())

data class AppUserDto(
    val id: String,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
)

data class ConversationDto(val id: String, val displayName: String? = null, val messages: List<MessageDto>? = null)
