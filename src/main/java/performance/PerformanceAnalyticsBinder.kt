package performance

import android.content.Context
import app.monitoring2.Configurator

/**
 * Built by PerformanceAnalyticsInitializer at start: initializes the performance tracker.
 */
internal class PerformanceAnalyticsBinder(
    context: Context,
    configurator: Configurator,
) {

    init {
        configurator.initialize(context)
    }
}
