/*
 * Supplies SyncModule's VisitActionApplier single: an UpdateJustifiedVisitUseCase built around the
 * scope's VisitRepository.
 */
package app.di4

import app.visit.repository.VisitRepository
import app.visit4.UpdateJustifiedVisitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheServiceFactory : Function2<Scope, ParametersHolder, UpdateJustifiedVisitUseCase> {
    /**
     * Parameters are ignored. Resolving VisitRepository throws if the scope has no definition for
     * it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateJustifiedVisitUseCase = UpdateJustifiedVisitUseCase(
            scope.get<VisitRepository>(),
        )
}
