package repository

import app.auth.AuthState
import app.auth.AuthToken

/**
 * The signed-in session: its status, its token and the stage the first sync reached.
 */
interface AuthRepository {
    fun getAuthStatus(): AuthState
    fun saveAuthStatus(status: AuthState)

    fun getAuthToken(): AuthToken
    fun saveAuth(authToken: AuthToken)
    fun deleteAuth()

    fun getSyncStage(): String
    fun clearSyncStage()
    fun saveSyncStage(stage: String)
}
