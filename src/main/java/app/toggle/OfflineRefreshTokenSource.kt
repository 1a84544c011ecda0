package app.toggle

/**
 * Whether the token may be refreshed while the app is offline.
 */
interface OfflineRefreshTokenSource {
    fun isOfflineModeRefreshTokenEnabled(): Boolean
}
