/*
 * Module-internal flag check that forwards each isEnabled call to FeatureFlags for
 * OrderFeature.ORDER_HISTORY and caches nothing.
 */
package app.galvanix.features

import app.features3.OrderFeature
import app.featureflags.FeatureFlags
import flags.EnableOrderHistoryFeatureFlag

internal class OrderHistoryFeature(private val featureFlags: FeatureFlags) :
    EnableOrderHistoryFeatureFlag {
    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(OrderFeature.ORDER_HISTORY)
}
