/*
 * Creates a PerformanceAnalyticsBinder from the context and the Configurator that Koin registers
 * under the TrackingMode.PERFORMANCE qualifier. It runs once KoinInitializer has run.
 */
package com.priratra.ontap.startup.initializer

import app.monitoring2.Configurator
import app.monitoring2.TrackingMode
import android.content.Context
import androidx.startup.Initializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import performance.PerformanceAnalyticsBinder

internal class PerformanceAnalyticsInitializer : Initializer<PerformanceAnalyticsBinder>, KoinComponent {

    /**
     * The named qualifier selects this Configurator binding. Koin throws on the first read if no
     * binding with that qualifier exists.
     */
    private val analyticsLazy by inject<Configurator>(named(TrackingMode.PERFORMANCE))

    override fun create(context: Context): PerformanceAnalyticsBinder {
        return PerformanceAnalyticsBinder(context, analyticsLazy)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinInitializer::class.java
        )
    }
}
