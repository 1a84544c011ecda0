/*
 * Supplies a GalvaNixSummaryEntryFeature to Koin, built from the FeatureFlags obtained through
 * scope.get each time the definition runs; the parameters holder is accepted but ignored.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.galvanix.features.GalvaNixSummaryEntryFeature
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalvaNixSummaryEntryFeatureDefinition : Lambda<GalvaNixSummaryEntryFeature>(2), Function2<Scope, ParametersHolder, GalvaNixSummaryEntryFeature> {
    override fun invoke(scope: Scope, params: ParametersHolder): GalvaNixSummaryEntryFeature =
        GalvaNixSummaryEntryFeature(scope.get<FeatureFlags>())
}
