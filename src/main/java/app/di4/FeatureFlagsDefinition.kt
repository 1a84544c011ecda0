/*
 * Builds a RouteFinishButtonState, taking its single constructor argument from the scope and
 * ignoring the parameters.
 */
package app.di4

import app.visit4.RouteFinishButtonState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FeatureFlagsDefinition = { scope: Scope, _: ParametersHolder ->
    RouteFinishButtonState(scope.get())

}
