/*
 * Builds a VisitListUseCase, passing the scope-resolved repository by name as visitRepository and
 * ignoring the parameters.
 */
package app.di4

import app.visit4.VisitListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TaskUseCaseDefinition = { scope: Scope, _: ParametersHolder ->
    VisitListUseCase(visitRepository = scope.get())
}
