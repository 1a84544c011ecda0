package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import app.visit5.VisitViewModel

/**
 * The result is typed Any, so the caller must cast it to VisitViewModel.
 */
internal object VisitViewModelProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // All fourteen arguments resolve by their declared type without a qualifier, so each type
        // needs an unqualified definition in this scope.
        return VisitViewModel(
            visitStateFactory = scope.get(),
            visitDistanceCalculator = scope.get(),
            elapsedTimeSource = scope.get(),
            visitListEvents = scope.get(),
            visitPageLoader = scope.get(),
            featureFlags = scope.get(),
            syncManager = scope.get(),
            bdrProfileEvents = scope.get(),
            gardeRexValidator = scope.get(),
            routeEvents = scope.get(),
            visitClusterFactory = scope.get(),
            pocAnalyticsTracker = scope.get(),
            instabugManager = scope.get(),
            profileFabVisibilityFeatureFlag = scope.get(),
        )
    }
}
