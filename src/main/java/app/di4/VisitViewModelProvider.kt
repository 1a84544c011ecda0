/*
 * Assembles a VisitViewModel from fourteen dependencies, each resolved from the scope by its
 * parameter type on every invocation. The passed parameters are never read, so every dependency
 * must already have a Koin definition.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.visit5.VisitViewModel

internal object VisitViewModelProvider : Function2<Scope, ParametersHolder, VisitViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VisitViewModel {
        // Named arguments are evaluated in the order written, so a missing definition fails at the
        // first unresolvable lookup down this list.
        return VisitViewModel(
            getVisitWithLocationListUseCase = scope.get(),
            setVisitLocationUseCase = scope.get(),
            getLastRedFlagsSyncDateUseCase = scope.get(),
            visitAnalyticsEvents = scope.get(),
            calculateVisitProgressUseCase = scope.get(),
            featureFlags = scope.get(),
            syncManager = scope.get(),
            bdrProfileAnalyticsEvents = scope.get(),
            validateGPSOutOfRangeUseCase = scope.get(),
            finishRouteAnalytics = scope.get(),
            getFinishRouteButtonStatusUseCase = scope.get(),
            itemVisitCardAnalyticsEvents = scope.get(),
            instabugManager = scope.get(),
            profileFabVisibilityFeatureFlag = scope.get(),
        )
    }
}
