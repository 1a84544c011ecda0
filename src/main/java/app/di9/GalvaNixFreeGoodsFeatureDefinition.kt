/*
 * Koin definition that ties GalvaNixFreeGoodsFeature to the scope's FeatureFlags; the FeatureFlags
 * lookup runs inside invoke, so it uses whatever definition the calling scope resolves at that
 * moment.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixFreeGoodsFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalvaNixFreeGoodsFeatureDefinition : Lambda<GalvaNixFreeGoodsFeature>(2), Function2<Scope, ParametersHolder, GalvaNixFreeGoodsFeature> {
    /**
     * Each call returns a new GalvaNixFreeGoodsFeature over FeatureFlags; params goes unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GalvaNixFreeGoodsFeature =
        GalvaNixFreeGoodsFeature(scope.get<FeatureFlags>())
}
