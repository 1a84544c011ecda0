/*
 * Builds a BdrProfileEventTracker whose analytics argument is made by AnalyticsFactory.create from
 * a scope-resolved value on each invocation.
 */
package app.di4

import app.analytics.events2.BdrProfileEventTracker
import app.analytics4.AnalyticsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BdrProfileEventTrackerProvider : Function2<Scope, ParametersHolder, BdrProfileEventTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BdrProfileEventTracker {
        // The event builder provider is taken from scope by type, while analytics is not resolved
        // directly.
        return BdrProfileEventTracker(
            analytics = AnalyticsFactory.create(
                scope.get()
            ),
            bdrProfileEventBuilderProvider = scope.get(),
        )
    }
}
