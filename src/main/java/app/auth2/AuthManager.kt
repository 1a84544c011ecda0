/*
 * Routes provider and background-worker results through handleAuthResult, which writes the token
 * and AuthState to the repository first and then to the cache, so both hold the same values.
 * initialize loads the stored status and token into the cache and the worker, and starts
 * collecting worker results. login, refreshToken and worker results differ only in the AuthAction
 * passed along. invalidateSession reverses this work inside one IO block.
 */
package app.auth2

import android.content.Intent
import android.webkit.CookieManager
import app.auth.AuthState
import app.auth.AuthToken
import app.auth.result.AuthResult
import app.authcache.IAuthCache as CacheUpdater
import com.priratra.ontap.MainActivity
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.common.log.ILogger
import session.SessionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import auth.AuthProvider
import repository.AuthRepository
import repository.UserRepository
import text.hasText
import extensions.isValid as isTokenValid
import app.util.toLogString
import auth.worker.WorkerManager

class AuthManager(
    private val authProvider: AuthProvider,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val workerManager: WorkerManager,
    private val cacheUpdater: CacheUpdater,
    private val cookieManager: CookieManager,
    private val logger: ILogger,
    private val coroutineScope: CoroutineScope
) : AuthManagerApi {

    /**
     * The collector, invalidateSession and updateUserMetadata run here; refreshToken and login do
     * not switch and run on the caller's context.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun refreshToken(): Boolean {
        val result = authProvider.refreshToken()
        return handleAuthResult(result, AuthAction.REFRESH_TOKEN)
    }

    override fun initialize() {
        val authState = authRepository.getAuthStatus()
        val authToken = authRepository.getAuthToken()
        cacheUpdater.initCache(authState, authToken)
        workerManager.onTokenUpdated(authToken)
        // Collection lasts as long as coroutineScope does, and each call to initialize launches
        // one more collector for the same results.
        coroutineScope.launch(ioDispatcher) {
            workerManager.results.collect { result ->
                handleAuthResult(result, AuthAction.WORKER_REFRESH_TOKEN)
            }
        }
    }

    override suspend fun invalidateSession(clearCookies: Boolean) {
        withContext(ioDispatcher) {
            // Stored auth is deleted before the provider logout. The cache is then reset to
            // NotAuthenticated with an empty AuthToken, and the worker is cancelled and its
            // retries reset.
            authRepository.deleteAuth()
            authProvider.logout()
            cacheUpdater.cacheAuthStatus(AuthState.NotAuthenticated)
            cacheUpdater.cacheToken(AuthToken())
            workerManager.cancel()
            workerManager.resetRetries()
            if (clearCookies) {
                cookieManager.removeAllCookies(null)
            }
        }
    }

    override fun resetWorkerInterval() {
        workerManager.scheduleRefresh(0L)
    }

    override fun loginIntent(activity: MainActivity): Intent {
        return Intent(activity, AuthActivity::class.java)
    }

    override fun getAccessToken(): Boolean {
        return authProvider.isLoggedIn()
    }

    override suspend fun login(activity: AuthActivity): Boolean {
        // Authenticating holds only while the provider works, because handleAuthResult then
        // replaces it with Authenticated or NotAuthenticated.
        setAuthStatus(AuthState.Authenticating)
        val result = authProvider.login(activity)
        return handleAuthResult(result, AuthAction.LOGIN)
    }

    override suspend fun updateUserMetadata(metadata: SessionData) {
        withContext(ioDispatcher) {
            userRepository.saveUserId(metadata.userId)
            userRepository.saveVendorId(metadata.vendorId)
            val authToken = authRepository.getAuthToken()
            // Builds a token from the stored one with the new ids, then saves it to the repository
            // before the cache so the two match.
            val newAuthToken = AuthToken.withIds(
                authToken = authToken,
                userId = metadata.userId,
                vendorId = metadata.vendorId
            )
            authRepository.saveAuth(newAuthToken)
            cacheUpdater.cacheToken(newAuthToken)
        }
    }

    /**
     * Returns true only in the DailyCoinsDto branch. For example, a REFRESH_TOKEN failure while
     * the stored token is still valid keeps the state Authenticated but returns false. A
     * WORKER_REFRESH_TOKEN failure that shouldRetry accepts sets the state to Refreshing.
     */
    private suspend fun handleAuthResult(result: AuthResult, action: AuthAction): Boolean {
        return when (val res = result) {
            is AuthResult.DailyCoinsDto -> {
                logger.d(tag = TAG, message = "$action: success token = ${toLogString(res.token)}")
                val authToken = when (action) {
                    AuthAction.LOGIN -> res.token
                    // When accessToken has text, the stored userId and vendorId are attached to
                    // the refreshed token; otherwise the token is saved as it was returned.
                    AuthAction.REFRESH_TOKEN, AuthAction.WORKER_REFRESH_TOKEN -> {
                        if (res.token.accessToken.hasText()) {
                            val userId = userRepository.getUserId()
                            val vendorId = userRepository.getVendorId()
                            AuthToken.withIds(res.token, userId, vendorId)
                        } else res.token
                    }
                }
                saveAuthInfo(authToken)
                // Only a login passes the token to the worker manager; refreshes do not.
                if (action == AuthAction.LOGIN) workerManager.onTokenUpdated(res.token)
                true
            }
            is AuthResult.Failure -> {
                logger.e(TAG, "$action: auth error = ${res.failure}", res.failure.cause)
                val state = when (action) {
                    AuthAction.LOGIN -> AuthState.NotAuthenticated
                    AuthAction.REFRESH_TOKEN -> {
                        val authToken = authRepository.getAuthToken()
                        when (authToken.isTokenValid()) {
                            true -> AuthState.Authenticated
                            else -> AuthState.NotAuthenticated
                        }
                    }
                    AuthAction.WORKER_REFRESH_TOKEN -> {
                        when (workerManager.shouldRetry(res.failure)) {
                            true -> AuthState.Refreshing
                            else -> AuthState.NotAuthenticated
                        }
                    }
                }
                setAuthStatus(state)
                false
            }
        }
    }

    /**
     * The status is set only after the token is stored, so in this method Authenticated is never
     * cached ahead of its token.
     */
    private suspend fun saveAuthInfo(authToken: AuthToken) {
        authRepository.saveAuth(authToken)
        cacheUpdater.cacheToken(authToken)
        setAuthStatus(AuthState.Authenticated)
    }

    private suspend fun setAuthStatus(status: AuthState) {
        authRepository.saveAuthStatus(status)
        cacheUpdater.cacheAuthStatus(status)
    }

    /**
     * Chooses how handleAuthResult merges ids on success and which AuthState a failure leaves.
     */
    enum class AuthAction {
        LOGIN, REFRESH_TOKEN, WORKER_REFRESH_TOKEN
    }

    companion object {
        private const val TAG = "AuthManager"
    }
}
