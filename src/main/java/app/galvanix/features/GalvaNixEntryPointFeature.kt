/*
 * Answers the entry-point flag check by querying FeatureFlags for
 * OrderFeature.ORDER_TAKING_ENTRY_POINT each time isEnabled is called.
 */
package app.galvanix.features

import app.features3.OrderFeature
import app.featureflags.FeatureFlags
import flags.GalvaNixEntryPointFeatureFlag

class GalvaNixEntryPointFeature(private val featureFlags: FeatureFlags) :
    GalvaNixEntryPointFeatureFlag {
    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(OrderFeature.ORDER_TAKING_ENTRY_POINT)
}
