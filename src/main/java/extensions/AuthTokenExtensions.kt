package extensions

import app.auth.AuthToken

/**
 * A token is valid while it holds an access token whose expiry time (epoch milliseconds) has not
 * passed yet.
 */
fun AuthToken.isValid(): Boolean =
    accessToken.isNotEmpty() && System.currentTimeMillis() < accessTokenExpirationTime
