/*
 * Answers each button check by asking FeatureFlags about that button's own TicketsFeature entry,
 * so the two buttons are switched independently, read again on every call.
 */
package featuretoggle

import app.featureflags.FeatureFlags
import app.features3.TicketsFeature

class EnableTicketsButtonFeatureFlagImpl(
    private val featureFlags: FeatureFlags,
) : EnableTicketsButtonFeatureFlag {
    override fun canOpenRequest(): Boolean =
        featureFlags.isFeatureEnabled(TicketsFeature.ENABLE_TICKETS_BUTTON_NEW_REQUEST)

    override fun canViewHistory(): Boolean =
        featureFlags.isFeatureEnabled(TicketsFeature.ENABLE_TICKETS_BUTTON_REQUEST_HISTORY)
}
