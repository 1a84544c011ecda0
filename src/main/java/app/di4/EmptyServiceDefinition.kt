/*
 * Creates a new DistanceCalculator with no constructor arguments; neither the scope nor the
 * parameters are used.
 */
package app.di4

import app.visit4.DistanceCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyServiceDefinition = { scope: Scope, _: ParametersHolder ->
    DistanceCalculator(
    )

}
