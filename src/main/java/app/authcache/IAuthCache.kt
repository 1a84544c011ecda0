package app.authcache

import app.auth.AuthState
import app.auth.AuthToken
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds the sign-in status and token, and hands each new value to the flows' collectors.
 */
interface IAuthCache {
    val authStatusFlow: SharedFlow<AuthState>
    val authStatus: AuthState
    fun initCache(authStatus: AuthState, authToken: AuthToken)
    suspend fun cacheToken(authToken: AuthToken)
    suspend fun cacheAuthStatus(authStatus: AuthState)
}
