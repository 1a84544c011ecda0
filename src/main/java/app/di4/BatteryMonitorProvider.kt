package app.di4

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import battery.BatteryMonitor

/**
 * The context comes from androidContext(); the other three arguments, including an ArSessionHolder,
 * resolve by type.
 */
internal object BatteryMonitorProvider : Function2<Scope, ParametersHolder, BatteryMonitor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BatteryMonitor {
        return BatteryMonitor(
            context = scope.androidContext(),
            featureFlags = scope.get(),
            chargeStatusMapper = scope.get(),
            deviceUtils = scope.get(),
        )
    }
}
