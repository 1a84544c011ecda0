/*
 * Koin factory that builds a CardsVisibilityViewModel from five dependencies resolved from the
 * scope and ignores its parameters.
 */
package app.di5

import flags.CatalogVisibility
import flags.GalvaNixEntryPointFeatureFlag as EntryPointProvider
import app.featureflag.VisibilityFlagSource
import app.poc.analytics.PocDetailsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import poc.analytics.MetricsKpiEvents
import galribex.view.CardsVisibilityViewModel

object AccountViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Dependencies are passed positionally. EntryPointProvider is an import alias, so the type
     * resolved is GalvaNixEntryPointFeatureFlag. A missing Koin definition for any of the five
     * makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = CardsVisibilityViewModel(
        scope.get<VisibilityFlagSource>(),
        scope.get<EntryPointProvider>(),
        scope.get<CatalogVisibility>(),
        scope.get<MetricsKpiEvents>(),
        scope.get<PocDetailsTracker>()
    )
}
