package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixFreeGoodsFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object GalvaNixFreeGoodsFeatureDefinition : Lambda<GalvaNixFreeGoodsFeature>(2), Function2<i_2, a_2, GalvaNixFreeGoodsFeature> {
    /**
     * Each call returns a new GalvaNixFreeGoodsFeature over FeatureFlags; params goes unused.
     */
    override fun invoke(scope: i_2, params: a_2): GalvaNixFreeGoodsFeature =
        GalvaNixFreeGoodsFeature(scope.a(null, FeatureFlags::class, null))
}
