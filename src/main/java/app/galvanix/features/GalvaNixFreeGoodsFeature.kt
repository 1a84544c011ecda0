/*
 * Exposes OrderFeature.ORDER_TAKING_FREE_GOODS as a generic FeatureFlag, reading FeatureFlags
 * again on each isEnabled call.
 */
package app.galvanix.features

import app.features3.OrderFeature
import app.featureflags.FeatureFlags
import flags.FeatureFlag

class GalvaNixFreeGoodsFeature(private val featureFlag: FeatureFlags) : FeatureFlag {
    override fun isEnabled(): Boolean =
        featureFlag.isFeatureEnabled(OrderFeature.ORDER_TAKING_FREE_GOODS)
}
