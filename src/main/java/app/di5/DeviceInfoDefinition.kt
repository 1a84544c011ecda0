/*
 * Koin factory that builds a MidaLinViewedTracker from an object made by AnalyticsFactory.create
 * with the scope's Context.
 */
package app.di5

import android.content.Context
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import poc.analytics.MidaLinViewedTracker

object DeviceInfoDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.get<Context>()
        // Context is the only value resolved from Koin. The provider is created directly.
        val provider = AnalyticsProvider.create(context)
        return MidaLinViewedTracker(provider)
    }
}
