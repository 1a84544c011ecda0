/*
 * Pairs the single config key brand_name with the BrandFeatureFlag constant that this holder
 * reports as its feature.
 */
package app.features3

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder

enum class BrandConfig(
    override val key: String,
    override val feature: FeatureFlag
) : FeatureHolder {

    BRAND_NAME(
        "brand_name",
        BrandFeatureFlag.BEES_FORCE_APP_BRAND
    ),
}
