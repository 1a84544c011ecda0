package app.di4

import app.koin.android.ContextResolver
import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import battery.BatteryMonitor

/**
 * The context comes from ContextResolver; the other three arguments, including an ArSessionHolder,
 * resolve by type.
 */
internal object BatteryMonitorProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BatteryMonitor(
            context = ContextResolver.resolve(scope),
            featureFlags = scope.get(),
            arSessionHolder = scope.get(),
            deviceInfoCollector = scope.get(),
        )
    }
}
