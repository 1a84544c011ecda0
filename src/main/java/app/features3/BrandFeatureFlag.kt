package app.features3

import app.feature2.FeatureFlag

/**
 * Brand flag; BrandConfig's values and FeatureBrandProvider read it.
 */
enum class BrandFeatureFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    BEES_FORCE_APP_BRAND("bees_force_app_brand"),
}
