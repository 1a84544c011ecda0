/*
 * Builds the SelneDorEventTracker behind SyncModule's SelneDorEvents single, from Segment's
 * Analytics for the scope's Context wrapped in AnalyticsWrapper, and the scope's ObjectFactory.
 */
package app.di4

import android.content.Context
import app.analytics.events2.SelneDorEventTracker
import app.analytics4.AnalyticsFactory as AnalyticsWrapper
import app.endvisit.factory.EndVisitEventBuilderProvider as ObjectFactory
import com.segment.analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsTrackerFactory : Function2<Scope, ParametersHolder, SelneDorEventTracker> {
    /**
     * Each call constructs a new AnalyticsWrapper, so this single's wrapper is a separate object
     * from the one RouteEvents gets.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SelneDorEventTracker = SelneDorEventTracker(
        AnalyticsWrapper(
            Analytics.with(
                scope.get<Context>(),
            ),
        ),
        scope.get<ObjectFactory>(),
    )
}
