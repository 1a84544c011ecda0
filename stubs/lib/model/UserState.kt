// Stand-in for the Zendesk messaging SDK's user state (not served by any registry); the tree's copy
// of the SDK names it model.UserState. An authenticated user holds the JWT it signed in with.
package model

sealed class UserState {
    object Anonymous : UserState()

    data class Authenticated(val jwt: String) : UserState()
}
