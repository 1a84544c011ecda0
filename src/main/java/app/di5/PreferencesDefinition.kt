/*
 * Koin factory that builds a MetricsKpiEventTracker from the scope's
 * PlanPocVisitEventBuilderProvider and an object made by AnalyticsFactory.create with the Context.
 */
package app.di5

import android.content.Context
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics.provider.PlanPocVisitEventBuilderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import poc.analytics.MetricsKpiEventTracker

object PreferencesDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.get<Context>()
        val provider = AnalyticsProvider.create(context)
        val eventBuilderProvider = scope.get<PlanPocVisitEventBuilderProvider>()
        // The event builder provider comes first and the analytics object second, matching the
        // constructor's positional order.
        return MetricsKpiEventTracker(eventBuilderProvider, provider)
    }
}
