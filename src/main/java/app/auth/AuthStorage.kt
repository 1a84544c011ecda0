package app.auth

/**
 * Where the sign-in state is kept between runs: the token as JSON, the access token, its expiry,
 * the auth status, the attempt count and the sync stage, each read back as stored.
 */
interface AuthStorage {
    fun getAuthToken(): String
    fun saveAuthToken(authTokenJson: String)
    fun deleteAuthToken()

    fun getAccessToken(): String
    fun saveAccessToken(accessToken: String)
    fun deleteAccessToken()

    fun getTokenExpirationTime(): String
    fun saveTokenExpirationTime(expirationTime: Long)
    fun deleteTokenExpirationTime()

    fun getAuthStatus(): String
    fun saveAuthStatus(authStatus: String)
    fun deleteAuthStatus()

    fun getAttempt(): Int
    fun saveAttempt(attempt: Int)
    fun deleteAttempt()

    fun getSyncStage(): String
    fun saveSyncStage(stage: String)
    fun clearSyncStage()

    fun removeAll()
}
