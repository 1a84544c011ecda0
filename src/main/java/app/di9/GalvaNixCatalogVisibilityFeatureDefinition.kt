package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixCatalogVisibilityFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object GalvaNixCatalogVisibilityFeatureDefinition : Lambda<GalvaNixCatalogVisibilityFeature>(2), Function2<i_2, a_2, GalvaNixCatalogVisibilityFeature> {
    /**
     * Built anew on every call from the FeatureFlags lookup; the second parameter, params, goes
     * unused.
     */
    override fun invoke(scope: i_2, params: a_2): GalvaNixCatalogVisibilityFeature =
        GalvaNixCatalogVisibilityFeature(scope.get<FeatureFlags>())
}
