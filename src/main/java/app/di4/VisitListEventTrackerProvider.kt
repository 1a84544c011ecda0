/*
 * Builds a VisitListEventTracker from two scope-resolved builder providers and two analytics
 * objects. Both import aliases name AnalyticsFactory, so analytics and analyticsProvider each come
 * from a separate AnalyticsFactory.create call.
 */
package app.di4

import app.analytics.events2.VisitListEventTracker
import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitListEventTrackerProvider : Function2<Scope, ParametersHolder, VisitListEventTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VisitListEventTracker {
        // Each create call does its own scope lookup, so the factory runs twice per invocation.
        return VisitListEventTracker(
            analytics = PocsWithoutOrdersEventBuilderProvider.create(
                scope.get()
            ),
            routePlanningEventBuilderProvider = scope.get(),
            analyticsProvider = AnalyticsClientProvider.create(
                scope.get()
            ),
            commonEventBuilderProvider = scope.get(),
        )
    }
}
