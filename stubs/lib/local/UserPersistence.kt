// Stand-in for the Zendesk messaging SDK's user store (not served by any registry); the tree's copy
// of the SDK names it local.UserPersistence: where the signed-in chat user is kept.
package local

import zendesk.conversationkit.android.model.User

interface UserPersistence {
    suspend fun save(user: User)

    suspend fun clear()
}
