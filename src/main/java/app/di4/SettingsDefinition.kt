/*
 * Builds a TodayVisitCounterUseCase, taking its single constructor argument from the scope and
 * ignoring the parameters.
 */
package app.di4

import app.visit4.TodayVisitCounterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SettingsDefinition = { scope: Scope, _: ParametersHolder ->
    TodayVisitCounterUseCase(scope.get())
}
