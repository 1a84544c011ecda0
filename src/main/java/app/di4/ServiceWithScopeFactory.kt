/*
 * Builds SaveSelneDorAnswerUseCase for SyncModule's JustificationAnswerSaver single from
 * VisitRepository and a second scope dependency.
 */
package app.di4

import app.visit.repository.VisitRepository
import app.visit4.SaveSelneDorAnswerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceWithScopeFactory : Function2<Scope, ParametersHolder, SaveSelneDorAnswerUseCase> {
    /**
     * The second get is untyped; its type comes from the constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SaveSelneDorAnswerUseCase = SaveSelneDorAnswerUseCase(
        scope.get<VisitRepository>(),
        scope.get(),
    )
}
