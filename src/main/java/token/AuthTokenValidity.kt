package token

import app.auth.AuthToken

/**
 * A token is valid while it holds an access token whose expiry (epoch milliseconds) is still ahead.
 */
fun AuthToken.isTokenValid(): Boolean =
    accessToken.isNotBlank() && accessTokenExpirationTime > System.currentTimeMillis()
