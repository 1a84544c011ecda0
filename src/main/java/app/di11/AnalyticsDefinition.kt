/*
 * Koin definition that wraps the Segment Analytics instance for the app Context in AnalyticsClient
 * and builds a CoinsEventTracker with the scope's FactoryRegistry.
 */
package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import app.analytics4.AnalyticsFactory as AnalyticsClient
import app.factory3.FactoryRegistry
import app.tracking.CoinsEventTracker
import com.segment.analytics.Analytics

/**
 * Bound as the CoinsEvents singleton in CoinsModuleDefinition; parametersHolder is not read.
 */
internal val AnalyticsDefinition: Function2<Scope, ParametersHolder, CoinsEventTracker> =
    { scope, parametersHolder ->

        val analytics = Analytics.with(scope.get<Context>())
        val client = AnalyticsClient(analytics)
        val registry: FactoryRegistry = scope.get<FactoryRegistry>()
        CoinsEventTracker(client, registry)
    }
