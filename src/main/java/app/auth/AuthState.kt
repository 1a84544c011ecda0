/*
 * Lists the authentication states, each paired with an upper-case string value.
 */
package app.auth

enum class AuthState(val value: String) {
    Authenticated("AUTHENTICATED"),
    Authenticating("AUTHENTICATING"),
    NotAuthenticated("NOT_AUTHENTICATED"),
    TokenExpired("TOKEN_EXPIRED"),
    Refreshing("REFRESHING")
}
