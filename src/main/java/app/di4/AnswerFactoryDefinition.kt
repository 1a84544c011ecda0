/*
 * Builds a JustificationUpdateDateProvider for Koin, resolving its one dependency from the scope
 * and ignoring parameters.
 */
package app.di4

import app.visit4.JustificationUpdateDateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AnswerFactoryDefinition = { scope: Scope, _: ParametersHolder ->
    JustificationUpdateDateProvider(scope.get())

}
