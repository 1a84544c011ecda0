package app.di4

import app.endroute.ui.EndRouteViewModel
import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import app.navigation.flow.NavigationFlowManager
import app.navigation.flow.VisitFlowType
import com.google.gson.internal.g_2

/**
 * Only navigationFlowManager carries a qualifier; the other twelve arguments resolve by type
 * alone.
 */
internal object EndRouteViewModelProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A NavigationFlowManager registered without the END_ROUTE qualifier will not satisfy this
        // lookup.
        return EndRouteViewModel(
            endRouteValueSource = scope.get(),
            routeItemsSource = scope.get(),
            syncManager = scope.get(),
            // The flow manager is resolved under the end-route flow qualifier
            navigationFlowManager = scope.get<NavigationFlowManager>(
                g_2.g(VisitFlowType.END_ROUTE)
            ),
            justificationSaver = scope.get(),
            useCaseAction = scope.get(),
            clearUnfinishedEndRouteVisitsStatusUseCase = scope.get(),
            visitSaver = scope.get(),
            setEndRouteOngoingFlagStatusUseCase = scope.get(),
            routeEvents = scope.get(),
            melreRioSaver = scope.get(),
            taskUpdateUseCase = scope.get(),
            featureFlags = scope.get(),
        )
    }
}
