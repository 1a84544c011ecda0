/*
 * Koin definition for GalvaNixCatalogVisibilityFeature that fetches FeatureFlags from the supplied
 * scope on each invoke and passes it to the constructor, leaving the parameters holder unused.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixCatalogVisibilityFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalvaNixCatalogVisibilityFeatureDefinition : Lambda<GalvaNixCatalogVisibilityFeature>(2), Function2<Scope, ParametersHolder, GalvaNixCatalogVisibilityFeature> {
    override fun invoke(scope: Scope, params: ParametersHolder): GalvaNixCatalogVisibilityFeature =
        GalvaNixCatalogVisibilityFeature(scope.get<FeatureFlags>())
}
