package app.di4

import app.analytics.events2.BatteryStatusEventTracker
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The event builder provider is created on each call from a context given by androidContext(),
 * rather than being taken from scope.
 */
internal object BatteryStatusEventTrackerProvider : Function2<Scope, ParametersHolder, BatteryStatusEventTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BatteryStatusEventTracker {
        return BatteryStatusEventTracker(
            analytics = PocsWithoutOrdersEventBuilderProvider.create(
                scope.androidContext()
            ),
            routePlanningEventBuilderProvider = scope.get(),
        )
    }
}
