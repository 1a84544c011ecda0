/*
 * Creates a GalvaNixFreeGoodsButtonFeature over the FeatureFlags looked up in the Koin scope; if
 * no FeatureFlags definition is reachable, scope.get throws and no feature is built.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixFreeGoodsButtonFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalvaNixFreeGoodsButtonFeatureDefinition : Lambda<GalvaNixFreeGoodsButtonFeature>(2), Function2<Scope, ParametersHolder, GalvaNixFreeGoodsButtonFeature> {
    override fun invoke(scope: Scope, params: ParametersHolder): GalvaNixFreeGoodsButtonFeature =
        GalvaNixFreeGoodsButtonFeature(scope.get<FeatureFlags>())
}
