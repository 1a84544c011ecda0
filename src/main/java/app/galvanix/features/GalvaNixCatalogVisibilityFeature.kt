/*
 * Reports catalog visibility by asking the shared FeatureFlags store about
 * OrderFeature.ORDER_TAKING_CATALOG_VISIBILITY on every call.
 */
package app.galvanix.features

import app.features3.OrderFeature
import app.featureflags.FeatureFlags
import flags.CatalogVisibility

class GalvaNixCatalogVisibilityFeature(private val featureFlags: FeatureFlags) :
    CatalogVisibility {
    override fun isEnabled(): Boolean =
        featureFlags.isFeatureEnabled(OrderFeature.ORDER_TAKING_CATALOG_VISIBILITY)
}
