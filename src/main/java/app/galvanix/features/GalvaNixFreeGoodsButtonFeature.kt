/*
 * Implements the free goods button flag by passing each isEnabled call to FeatureFlags with
 * OrderFeature.ORDER_TAKING_FREE_GOODS_BUTTON; nothing is cached.
 */
package app.galvanix.features

import app.features3.OrderFeature
import app.featureflags.FeatureFlags
import flags.GalvaNixFreeGoodsButtonFeatureFlag

class GalvaNixFreeGoodsButtonFeature(private val featureFlag: FeatureFlags) :
    GalvaNixFreeGoodsButtonFeatureFlag {
    override fun isEnabled(): Boolean =
        featureFlag.isFeatureEnabled(OrderFeature.ORDER_TAKING_FREE_GOODS_BUTTON)
}
