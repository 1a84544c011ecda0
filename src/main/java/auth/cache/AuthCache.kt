package auth.cache

import app.auth.AuthState
import app.auth.AuthToken
import app.auth.Country
import app.authcache.AuthTokenProvider
import app.authcache.IAuthCache
import app.util.toLogString
import com.priratra.ontap.common.log.ILogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthCache(
    private val scope: CoroutineScope,
    private val logger: ILogger
) : IAuthCache, AuthTokenProvider {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    // Replays only the latest token to new collectors
    private val tokenSink = MutableSharedFlow<AuthToken>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val authTokenFlow: SharedFlow<AuthToken> = tokenSink.asSharedFlow()

    /**
     * These getters read authToken on every call, so they follow the latest cached token.
     */
    override val accessToken: String
        get() = authToken.accessToken

    override var authToken: AuthToken = AuthToken()

    override val tokenId: String
        get() = authToken.userId

    override val country: Country
        get() = authToken.country

    override val vendorId: String
        get() = authToken.vendorId

    // Replays only the latest auth status to new collectors
    private val statusSink = MutableSharedFlow<AuthState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val authStatusFlow: SharedFlow<AuthState> = statusSink.asSharedFlow()

    /**
     * Until a status is cached, the status flow replays nothing, while this property reads
     * NotAuthenticated.
     */
    override var authStatus: AuthState = AuthState.NotAuthenticated

    override fun initCache(authStatus: AuthState, authToken: AuthToken) {
        this.authStatus = authStatus
        this.authToken = authToken

        // Fields are set first, so getters see the new values at once. Flow collectors get them
        // later on the IO dispatcher, with status always emitted before token.
        scope.launch(ioDispatcher) {
            statusSink.emit(authStatus)
            tokenSink.emit(authToken)
        }
    }

    override suspend fun cacheToken(authToken: AuthToken) {
        logger.d("AuthCache", "cached token ${toLogString(authToken)}")
        // The field is updated before the emit, so a collector that reads accessToken sees this
        // token. With DROP_OLDEST the emit never suspends.
        this.authToken = authToken
        tokenSink.emit(authToken)
    }

    override suspend fun cacheAuthStatus(
        authStatus: AuthState
    ) {
        logger.d("AuthCache", "cached auth status $authStatus")
        this.authStatus = authStatus
        statusSink.emit(authStatus)
    }
}
