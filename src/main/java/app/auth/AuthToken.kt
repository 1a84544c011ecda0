/*
 * Holds a parcelable auth token whose every field has a default, with Country.UNCHARTED as the
 * default country and zero as the default expiry time.
 */
package app.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthToken(
    val userId: String = "",
    val country: Country = Country.UNCHARTED,
    val vendorId: String = "",
    val accessToken: String = "",
    val accessTokenExpirationTime: Long = 0
) : Parcelable {
    /**
     * withIds copies the token and replaces only userId and vendorId, so the access token, country
     * and expiry carry over unchanged.
     */
    companion object {
        /** The same token carrying the given user and vendor ids. */
        fun withIds(authToken: AuthToken, userId: String, vendorId: String): AuthToken =
            authToken.copy(userId = userId, vendorId = vendorId)
    }
}
