/*
 * Creates a new CompletionCalculator with no constructor arguments; neither the scope nor the
 * parameters are used.
 */
package app.di4

import app.visit4.CompletionCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NoArgServiceDefinition = { scope: Scope, _: ParametersHolder ->
    CompletionCalculator(
    )
}
