/*
 * Builds UpdateEndRouteStatusUseCase over the scope's VisitRepository for DataModule's
 * UseCaseAction single, so every lookup shares one instance.
 */
package app.di4

import app.visit.repository.VisitRepository
import app.visit4.UpdateEndRouteStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalServiceFactory : Function2<Scope, ParametersHolder, UpdateEndRouteStatusUseCase> {
    /**
     * Parameters passed at lookup are ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): UpdateEndRouteStatusUseCase = UpdateEndRouteStatusUseCase(
            scope.get<VisitRepository>(),
        )
}
