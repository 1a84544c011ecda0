/*
 * Builds a MapViewModel from four scope-resolved dependencies, each looked up by parameter type;
 * the passed parameters are not used.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.visit.map.MapViewModel

internal object MapViewModelProvider : Function2<Scope, ParametersHolder, MapViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapViewModel {
        return MapViewModel(
            visitsAnalytics = scope.get(),
            itemVisitCardAnalyticsEvents = scope.get(),
            countRedFlagsUseCase = scope.get(),
            markerManager = scope.get(),
        )
    }
}
