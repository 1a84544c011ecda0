/*
 * Builds a RedFlagsUpdateDateProvider, taking its single constructor argument from the scope and
 * ignoring the parameters.
 */
package app.di4

import app.visit4.RedFlagsUpdateDateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DhServiceDefinition = { scope: Scope, _: ParametersHolder ->
    RedFlagsUpdateDateProvider(scope.get())
}
