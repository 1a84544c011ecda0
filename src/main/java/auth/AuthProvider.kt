/*
 * Declares suspending login and token refresh that return AuthResult, plus logout and a login
 * check.
 */
package auth

import android.app.Activity
import app.auth.result.AuthResult

interface AuthProvider {
    suspend fun login(activity: Activity): AuthResult
    suspend fun refreshToken(): AuthResult
    fun logout()
    fun isLoggedIn(): Boolean
}
