/*
 * Creates a dependency-free RedFlagCounter. DataModule binds it as the VisitPriorityResolver
 * single, so one instance is shared.
 */
package app.di4

import app.visit4.RedFlagCounter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultServiceFactory : Function2<Scope, ParametersHolder, RedFlagCounter> {
    override fun invoke(scope: Scope, params: ParametersHolder): RedFlagCounter = RedFlagCounter()
}
