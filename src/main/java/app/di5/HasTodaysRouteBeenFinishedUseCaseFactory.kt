/*
 * Builds HasTodaysRouteBeenFinishedUseCaseImpl around the VisitRepository binding and ignores
 * call-site parameters. The factory object is internal to its module.
 */
package app.di5

import app.visit.repository.VisitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.usecase.HasTodaysRouteBeenFinishedUseCaseImpl

internal object HasTodaysRouteBeenFinishedUseCaseFactory: Function2<Scope, ParametersHolder, HasTodaysRouteBeenFinishedUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): HasTodaysRouteBeenFinishedUseCaseImpl {
        // Each call constructs a new use case instance.
        return HasTodaysRouteBeenFinishedUseCaseImpl(
            visitRepository = scope.get<VisitRepository>()
        )
    }
}
