package app.di4

import app.analytics.events2.BatteryStatusEventTracker
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import app.koin.android.ContextResolver
import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope

/**
 * The event builder provider is created on each call from a context given by ContextResolver,
 * rather than being taken from scope.
 */
internal object BatteryStatusEventTrackerProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BatteryStatusEventTracker(
            eventBuilderProvider = PocsWithoutOrdersEventBuilderProvider.create(
                context = ContextResolver.resolve(scope)
            ),
            componentFactory = scope.get(),
        )
    }
}
