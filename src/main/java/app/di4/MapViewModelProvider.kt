package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import app.visit.map.MapViewModel

/**
 * All four arguments resolve by type; visitListEvents and pocAnalyticsTracker are the same types
 * VisitViewModel requests.
 */
internal object MapViewModelProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return MapViewModel(
            visitListEvents = scope.get(),
            pocAnalyticsTracker = scope.get(),
            visitPriorityResolver = scope.get(),
            markerManager = scope.get(),
        )
    }
}
