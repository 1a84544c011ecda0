/*
 * Persists authentication data in AuthStorage. It maps a stored status string to an AuthState, and
 * it saves and restores the whole AuthToken as JSON through Gson. Expiration time, access token,
 * attempt count and sync stage are kept as separate entries. saveAuth spreads one token over those
 * entries and over UserRepository before it writes the JSON copy. deleteAuth clears only the
 * token, status, expiration and access token entries. getAuthToken does not throw for Exception
 * subclasses, because a failure yields a default AuthToken.
 */
package app.account

import app.auth.AuthState
import app.auth.AuthToken
import app.auth.AuthStorage
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AuthRepository(
    private val authPersistence: AuthStorage,
    private val userRepository: repository.UserRepository,
) : repository.AuthRepository {
    /**
     * Subclassing TypeToken captures AuthToken as the target type that Gson's fromJson needs.
     */
    private class AuthTokenType : TypeToken<AuthToken>()

    private companion object {
        private const val EXPIRATION_TIME_FALLBACK = 0L

        private const val TAG = "AuthRepository"
    }

    /**
     * The stored string is compared with each state's value in turn; any other string, including
     * an empty or unknown one, maps to NotAuthenticated.
     */
    override fun getAuthStatus(): AuthState {
        return when (authPersistence.getAuthStatus()) {
            AuthState.Authenticated.value -> AuthState.Authenticated
            AuthState.Refreshing.value -> AuthState.Refreshing
            AuthState.Authenticating.value -> AuthState.Authenticating
            AuthState.TokenExpired.value -> AuthState.TokenExpired
            else -> AuthState.NotAuthenticated
        }
    }

    fun getTokenExpirationTime(): Long {
        val expTime = authPersistence.getTokenExpirationTime()
        // An empty stored value gives 0, but a non-numeric one makes toLong throw
        // NumberFormatException, which is not caught here.
        return if (expTime.isEmpty()) 0L else expTime.toLong()
    }

    override fun saveAuthStatus(status: AuthState) {
        authPersistence.saveAuthStatus(status.value)
    }

    fun saveAccessToken(accessToken: String) {
        authPersistence.saveAccessToken(accessToken)
    }

    fun getAccessToken(): String {
        return authPersistence.getAccessToken()
    }

    fun saveTokenExpirationTime(time: Long) {
        authPersistence.saveTokenExpirationTime(time)
    }

    override fun getAuthToken(): AuthToken {
        return try {
            val authTokenJson = authPersistence.getAuthToken()
            val gson = Gson()
            // Parse failures are logged with the raw JSON and rethrown to the outer handler
            val authToken: AuthToken? = try {
                gson.fromJson(authTokenJson, AuthTokenType().type)
            } catch (e: JsonSyntaxException) {
                Logger.e("Syntax error on GsonHelper: $authTokenJson", e.message)
                throw e
            } catch (e: JsonParseException) {
                Logger.e("Parse error on GsonHelper: $authTokenJson", e.message)
                throw e
            }
            // Gson returns null for null or empty input, so an absent stored token also falls back
            // to a default AuthToken.
            authToken ?: AuthToken()
        } catch (e: Exception) {
            // This catch takes the rethrown parse errors and any other exception, such as one from
            // reading storage. Callers therefore get a default AuthToken and cannot tell a missing
            // token from a corrupt one.
            Logger.e("AuthRepository", "Error deserializing AuthToken", e)
            AuthToken()
        }
    }


    fun saveAuthToken(authToken: AuthToken) {
        // serializeNulls writes null fields as explicit JSON nulls in the stored string instead of
        // dropping them.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()

        //  Serializa e salva
        val json = gson.toJson(authToken)
        authPersistence.saveAuthToken(json)
    }

    override fun saveAuth(authToken: AuthToken) {
        // Expiration and access token are written first, then the user, vendor and country
        // entries, and the JSON copy last. If a call throws partway, the entries written before it
        // stay saved.
        saveTokenExpirationTime(authToken.accessTokenExpirationTime)
        saveAccessToken(authToken.accessToken)

        userRepository.saveUserId(authToken.userId)
        userRepository.saveVendorId(authToken.vendorId)
        userRepository.saveCountry(authToken.country)

        saveAuthToken(authToken)
    }

    /**
     * User id, vendor id, country, attempt count and sync stage survive this; removeAll is the
     * separate call that hands full removal to AuthStorage.
     */
    override fun deleteAuth() {
        deleteAuthToken()
        deleteAuthStatus()
        deleteTokenExpirationTime()
        deleteAccessToken()
    }

    fun deleteAuthToken() {
        authPersistence.deleteAuthToken()
    }

    fun deleteAuthStatus() {
        authPersistence.deleteAuthStatus()
    }

    fun deleteTokenExpirationTime() {
        authPersistence.deleteTokenExpirationTime()
    }

    fun deleteAccessToken() {
        authPersistence.deleteAccessToken()
    }

    /**
     * The attempt count is stored as given; nothing here increments it, so callers read, change
     * and save it themselves.
     */
    fun saveAttempt(attempt: Int) {
        authPersistence.saveAttempt(attempt)
    }

    fun getAttempt(): Int {
        return authPersistence.getAttempt()
    }

    fun deleteAttempt() {
        authPersistence.deleteAttempt()
    }

    /**
     * The sync stage is kept as a raw string with no validation in this class.
     */
    override fun getSyncStage(): String {
        return authPersistence.getSyncStage()
    }

    override fun clearSyncStage() {
        authPersistence.clearSyncStage()
    }

    override fun saveSyncStage(stage: String) {
        authPersistence.saveSyncStage(stage)
    }

    fun removeAll() {
        authPersistence.removeAll()
    }
}
