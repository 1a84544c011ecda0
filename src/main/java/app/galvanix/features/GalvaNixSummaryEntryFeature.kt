/*
 * Implements the summary entry flag by forwarding each isEnabled call to FeatureFlags for
 * OrderFeature.ORDER_TAKING_ENTRY_POINT_FROM_ORDER_SUMMARY.
 */
package app.galvanix.features

import app.features3.OrderFeature
import app.featureflags.FeatureFlags
import flags.GalvaNixSummaryEntryFeatureFlag

class GalvaNixSummaryEntryFeature(private val featureFlag: FeatureFlags) :
    GalvaNixSummaryEntryFeatureFlag {
    override fun isEnabled(): Boolean =
        featureFlag.isFeatureEnabled(OrderFeature.ORDER_TAKING_ENTRY_POINT_FROM_ORDER_SUMMARY)
}
