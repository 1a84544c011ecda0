/*
 * Builds ClearUnfinishedEndRouteVisitsUseCase for DataModule's
 * ClearUnfinishedEndRouteVisitsStatusUseCase single, from VisitRepository plus one more scope
 * dependency.
 */
package app.di4

import app.visit.repository.VisitRepository
import app.visit4.ClearUnfinishedEndRouteVisitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedRepositoryFactory : Function2<Scope, ParametersHolder, ClearUnfinishedEndRouteVisitsUseCase> {
    /**
     * The second argument uses an untyped get, so its type is inferred from the use case's second
     * constructor parameter.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ClearUnfinishedEndRouteVisitsUseCase = ClearUnfinishedEndRouteVisitsUseCase(
            scope.get<VisitRepository>(),
            scope.get(),
        )
}
