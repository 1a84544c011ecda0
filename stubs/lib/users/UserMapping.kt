// Stand-in for the Zendesk messaging SDK's user mapper (not served by any registry); the tree's
// copy of the SDK names it users.toUser: the app user an answer names, in the given state, with
// its conversations.
package users

import mapping.toConversation
import model.UserState
import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto
import zendesk.conversationkit.android.model.User

fun AppUserResponseDto.toUser(appId: String, state: UserState): User =
    User(
        id = appUser.id,
        externalId = appUser.userId,
        firstName = appUser.givenName,
        lastName = appUser.surname,
        state = state,
        conversations = conversations.map { it.toConversation(appUser.id) },
    )
