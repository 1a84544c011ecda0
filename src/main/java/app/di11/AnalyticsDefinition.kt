package app.di11

import android.content.Context
import app.factory3.AnalyticsClient
import app.factory3.FactoryRegistry
import app.tracking.CoinsEventTracker
import com.segment.analytics.Analytics

/**
 * Analytics.with returns Segment's shared instance for the context, so every tracker built here
 * reuses it. CoinsEvents is built from this definition.
 */
internal val AnalyticsDefinition: Function2<qm0.i_2, nm0.a_2, CoinsEventTracker> =
    { scope, parametersHolder ->

        val analytics = Analytics.with(scope.a(null, Context::class, null))
        val client = AnalyticsClient(analytics)
        val registry: FactoryRegistry = scope.a(null, FactoryRegistry::class, null)
        CoinsEventTracker(client, registry)
    }
