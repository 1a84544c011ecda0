/*
 * Builds the RouteEventTracker that SyncModule registers as its RouteEvents single, from Segment's
 * Analytics for the scope's Context wrapped in AnalyticsWrapper, plus the scope's ObjectFactory.
 */
package app.di4

import android.content.Context
import app.analytics.events2.RouteEventTracker
import app.analytics4.AnalyticsFactory as AnalyticsWrapper
import app.endvisit.factory.EndVisitEventBuilderProvider as ObjectFactory
import com.segment.analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function2<Scope, ParametersHolder, T> is the same type as Koin's Scope.(ParametersHolder) -> T
 * definition, so the object can be passed as one.
 */
internal object AnalyticsReporterFactory : Function2<Scope, ParametersHolder, RouteEventTracker> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): RouteEventTracker = RouteEventTracker(
        AnalyticsWrapper(
            Analytics.with(
                scope.get<Context>(),
            ),
        ),
        scope.get<ObjectFactory>(),
    )
}
