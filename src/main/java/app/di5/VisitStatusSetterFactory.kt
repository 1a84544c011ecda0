/*
 * Builds VisitStatusSetterImpl from the VisitRepository binding and returns the concrete Impl
 * type. Call-site parameters are ignored.
 */
package app.di5

import app.visit.repository.VisitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.usecase.VisitStatusSetterImpl

object VisitStatusSetterFactory: Function2<Scope, ParametersHolder, VisitStatusSetterImpl> {
    /**
     * Each invoke constructs a new setter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitStatusSetterImpl =
        VisitStatusSetterImpl(
            visitRepository = scope.get<VisitRepository>()
        )
}
