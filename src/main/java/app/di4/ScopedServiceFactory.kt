/*
 * Builds ClearUnfinishedJustificationsUseCase for SyncModule's Callback single from the scope's
 * VisitRepository and one more dependency.
 */
package app.di4

import app.visit.repository.VisitRepository
import app.visit4.ClearUnfinishedJustificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedServiceFactory : Function2<Scope, ParametersHolder, ClearUnfinishedJustificationsUseCase> {
    /**
     * The untyped get resolves whatever type the second constructor parameter declares.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClearUnfinishedJustificationsUseCase = ClearUnfinishedJustificationsUseCase(
        scope.get<VisitRepository>(),
        scope.get(),
    )
}
