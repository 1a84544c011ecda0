/*
 * Builds a CreateVisitViewModel from three scope bindings, and ignores call-site parameters.
 */
package app.di5

import app.coroutine.NetworkStateMonitor
import app.analytics7.ZalbeRenTracker
import app.galribex.endvisit.CreateVisitViewModel
import app.zalberen.CreateZalbeRenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckInViewModelFactory: Function2<Scope, ParametersHolder, CreateVisitViewModel> {
    /**
     * ZalbeRenTracker fills zalbeRenAnalyticsEvents and NetworkStateMonitor fills networkHelper.
     * Each invoke builds a new view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CreateVisitViewModel =
        CreateVisitViewModel(
            createZalbeRenUseCase = scope.get<CreateZalbeRenUseCase>(),
            zalbeRenAnalyticsEvents = scope.get<ZalbeRenTracker>(),
            networkHelper = scope.get<NetworkStateMonitor>(),
        )
}
