package app.toggle

/**
 * Whether the refresh token may be used while the app is in offline mode.
 */
interface OfflineRefreshTokenSource {
    fun isOfflineModeRefreshTokenEnabled(): Boolean
}
