package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixFreeGoodsButtonFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object GalvaNixFreeGoodsButtonFeatureDefinition : Lambda<GalvaNixFreeGoodsButtonFeature>(2), Function2<i_2, a_2, GalvaNixFreeGoodsButtonFeature> {
    /**
     * The button feature takes only FeatureFlags; params is never read, and each call allocates a
     * new instance.
     */
    override fun invoke(scope: i_2, params: a_2): GalvaNixFreeGoodsButtonFeature =
        GalvaNixFreeGoodsButtonFeature(scope.get<FeatureFlags>())
}
