/*
 * Builds the SaveJustificationImpl that DataModule exposes as the JustificationSaver single,
 * handing it the scope's VisitRepository.
 */
package app.di4

import app.visit.repository.VisitRepository
import app.visit4.SaveJustificationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JobServiceFactory : Function2<Scope, ParametersHolder, SaveJustificationImpl> {
    /**
     * The parameters holder is unused, so parameters passed by callers have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SaveJustificationImpl = SaveJustificationImpl(
        scope.get<VisitRepository>(),
    )
}
