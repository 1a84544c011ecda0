/*
 * Builds VisitQueryImpl around the VisitRepository binding and returns the concrete Impl type.
 * Call-site parameters are ignored.
 */
package app.di5

import app.visit.repository.VisitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.usecase.VisitQueryImpl

object VisitQueryFactory: Function2<Scope, ParametersHolder, VisitQueryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): VisitQueryImpl =
        VisitQueryImpl(
            visitRepository = scope.get<VisitRepository>()
        )
}
