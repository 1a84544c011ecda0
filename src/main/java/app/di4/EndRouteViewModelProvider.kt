/*
 * Assembles an EndRouteViewModel from thirteen dependencies, all resolved from the scope on each
 * invocation. Twelve are looked up by parameter type alone, so a missing definition for any of
 * them makes Koin throw when this runs. The flow manager is the only lookup that needs a named
 * definition to be registered.
 */
package app.di4

import app.endroute.ui.EndRouteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.flow.NavigationFlowManager
import app.navigation.flow.VisitFlowType
import org.koin.core.qualifier.named

internal object EndRouteViewModelProvider : Function2<Scope, ParametersHolder, EndRouteViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EndRouteViewModel {
        // Arguments are named, so reordering these lines changes only the order of the scope
        // lookups, not which parameter each value fills.
        return EndRouteViewModel(
            getEndRouteVisitsUseCase = scope.get(),
            getEndRouteJustificationOptions = scope.get(),
            syncManager = scope.get(),
            // The flow manager is resolved under the end-route flow qualifier
            flowManager = scope.get(
                named(VisitFlowType.END_ROUTE)
            ),
            saveEndRouteAnswersUseCase = scope.get(),
            updateVisitsToEndRouteStatusUseCase = scope.get(),
            clearUnfinishedEndRouteVisitsStatusUseCase = scope.get(),
            updateCanReopenVisitsUseCase = scope.get(),
            setEndRouteOngoingFlagStatusUseCase = scope.get(),
            finishRouteAnalytics = scope.get(),
            updateTaskToJustifiedByVisitIdAndTaskSubType = scope.get(),
            updateTaskEndRouteFinishedByVisitIdAndSubType = scope.get(),
            featureFlags = scope.get(),
        )
    }
}
