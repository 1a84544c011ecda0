/*
 * Creates an EndRouteVisitsUseCase from one scope-resolved dependency; the definition parameters
 * are ignored.
 */
package app.di4

import app.visit4.EndRouteVisitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ApiClientDefinition = { scope: Scope, _: ParametersHolder ->
    EndRouteVisitsUseCase(scope.get())


}
