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

    /**
     * The signed-in BDR's id, which callers send as the bdrId header or path segment under the
     * names token, userId, bdrId, bdrToken, owner and accountId, as a property or a call.
     */
    val token: String
        get() = authToken.userId

    val bdrId: String
        get() = authToken.userId

    fun token(): String = authToken.userId

    @JvmName("tokenOf")
    fun getToken(): String = authToken.userId

    fun userId(): String = authToken.userId

    fun getUserId(): String = authToken.userId

    /** Kotlin callers that read these properties in their Java getter form. */
    @JvmName("accessTokenOf")
    fun getAccessToken(): String = accessToken

    @JvmName("countryOf")
    fun getCountry(): Country = country

    @JvmName("vendorIdOf")
    fun getVendorId(): String = vendorId

    fun bdrId(): String = authToken.userId

    fun bdrToken(): String = authToken.userId

    fun owner(): String = authToken.userId

    fun accountId(): String = authToken.userId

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

        // Fields are set first, so getters see the new values at once. Both flows take the values
        // at once as well, since DROP_OLDEST never rejects them, with status emitted before token.
        statusSink.tryEmit(authStatus)
        tokenSink.tryEmit(authToken)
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
