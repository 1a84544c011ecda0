package app.authcache

import app.auth.AuthToken
import app.auth.Country
import kotlinx.coroutines.flow.SharedFlow

/**
 * Read side of the cached sign-in token.
 */
interface AuthTokenProvider {
    val authTokenFlow: SharedFlow<AuthToken>
    val authToken: AuthToken
    val accessToken: String
    val tokenId: String
    val country: Country
    val vendorId: String
}
