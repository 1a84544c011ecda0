package app.auth.result

import app.auth.AuthToken

/**
 * Outcome of a sign-in or token refresh: the token on success, else why it failed.
 */
sealed class AuthResult {
    data class DailyCoinsDto(val token: AuthToken) : AuthResult()
    data class Failure(val failure: app.result.Failure) : AuthResult()
}
