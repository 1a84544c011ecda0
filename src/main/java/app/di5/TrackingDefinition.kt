/*
 * Koin factory that builds a VisitTrackerImpl from an analytics client wrapping the Segment
 * Analytics instance and an end-visit event builder provider resolved from the scope.
 */
package app.di5

import android.content.Context
import app.analytics4.AnalyticsFactory as AnalyticsClient
import app.endvisit.factory.EndVisitEventBuilderProvider as ObjectFactory
import app.poc.analytics.VisitTrackerImpl
import com.segment.analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackingDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.get<Context>()
        // The Segment instance is obtained with Analytics.with. AnalyticsFactory, aliased as
        // AnalyticsClient, is then constructed around it directly rather than through create.
        val analytics = Analytics.with(context)
        val analyticsClient = AnalyticsClient(analytics)
        // ObjectFactory is an import alias, so Koin must hold a definition for
        // EndVisitEventBuilderProvider.
        val factory = scope.get<ObjectFactory>()
        return VisitTrackerImpl(analyticsClient, factory)
    }
}
