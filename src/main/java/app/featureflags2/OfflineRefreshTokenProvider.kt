/*
 * Reports whether offline-mode refresh tokens are enabled, passing each call straight to the
 * matching feature flag with nothing cached in between.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.OfflineModeFlag
import app.toggle.OfflineRefreshTokenSource

class OfflineRefreshTokenProvider(
    private val featureFlags: FeatureFlags,
) : OfflineRefreshTokenSource {
    override fun isOfflineModeRefreshTokenEnabled(): Boolean {
        return featureFlags.isFeatureEnabled(OfflineModeFlag.OFFLINE_MODE_REFRESH_TOKEN)
    }
}
