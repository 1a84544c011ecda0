/*
 * Produces a GalvaNixEntryPointFeature wrapping the FeatureFlags resolved from the Koin scope; the
 * lookup happens at invoke time, and the call's parameters play no part.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixEntryPointFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalvaNixEntryPointFeatureDefinition : Lambda<GalvaNixEntryPointFeature>(2), Function2<Scope, ParametersHolder, GalvaNixEntryPointFeature> {
    override fun invoke(scope: Scope, params: ParametersHolder): GalvaNixEntryPointFeature =
        GalvaNixEntryPointFeature(scope.get<FeatureFlags>())
}
