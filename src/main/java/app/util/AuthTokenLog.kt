package app.util

import app.auth.AuthToken

/**
 * Describes a token for the log, leaving out the access token itself.
 */
fun toLogString(authToken: AuthToken): String =
    "AuthToken(userId=${authToken.userId}, country=${authToken.country}, " +
        "vendorId=${authToken.vendorId}, expiresAt=${authToken.accessTokenExpirationTime})"
