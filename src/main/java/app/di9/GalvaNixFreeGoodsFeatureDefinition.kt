package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixFreeGoodsFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object GalvaNixFreeGoodsFeatureDefinition : Lambda<GalvaNixFreeGoodsFeature>(2), Function2<i_2, a_2, GalvaNixFreeGoodsFeature> {
    /**
     * Each call returns a new GalvaNixFreeGoodsFeature over FeatureFlags; params goes unused.
     */
    override fun invoke(scope: i_2, params: a_2): GalvaNixFreeGoodsFeature =
        GalvaNixFreeGoodsFeature(scope.get<FeatureFlags>())
}
