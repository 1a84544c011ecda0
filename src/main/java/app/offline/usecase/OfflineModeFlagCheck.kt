/*
 * Reports offline mode as enabled exactly when the offline refresh-token flag is on.
 */
package app.offline.usecase

import app.toggle.OfflineRefreshTokenSource

class OfflineModeFlagCheck(
    private val offlineModeFeatureFlag: OfflineRefreshTokenSource,
) : OfflineModeCheck {
    override operator fun invoke(): Boolean {
        return offlineModeFeatureFlag.isOfflineModeRefreshTokenEnabled()
    }
}
