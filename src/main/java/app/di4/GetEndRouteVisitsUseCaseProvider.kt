/*
 * Wraps a scope-resolved VisitRepository in a GetEndRouteVisitsUseCase; the explicit type argument
 * pins the lookup to VisitRepository itself.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.visit.repository.VisitRepository
import app.visit4.GetEndRouteVisitsUseCase

internal object GetEndRouteVisitsUseCaseProvider : Function2<Scope, ParametersHolder, GetEndRouteVisitsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEndRouteVisitsUseCase {
        return GetEndRouteVisitsUseCase(scope.get<VisitRepository>())
    }
}
