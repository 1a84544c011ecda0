/*
 * Builds a VisitAnalyticsTracker, taking its single constructor argument from the scope and
 * ignoring the parameters.
 */
package app.di4

import app.visit4.VisitAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DataSourceDefinition = { scope: Scope, _: ParametersHolder ->
    VisitAnalyticsTracker(scope.get())

}
