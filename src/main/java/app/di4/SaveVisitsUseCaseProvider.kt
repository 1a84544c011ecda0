/*
 * Wraps a scope-resolved VisitRepository in a SaveVisitsUseCase; the explicit type argument fixes
 * the lookup to VisitRepository.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.visit.repository.VisitRepository
import app.visit4.SaveVisitsUseCase

internal object SaveVisitsUseCaseProvider : Function2<Scope, ParametersHolder, SaveVisitsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveVisitsUseCase {
        return SaveVisitsUseCase(scope.get<VisitRepository>())
    }
}
