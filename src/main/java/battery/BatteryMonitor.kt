/*
 * Reports charger plug and unplug events and the device's battery state to BatteryStatusEvents,
 * all only while the BATTERY_MONITOR gate is on. start registers a PowerStateReceiver, builds a
 * main-looper Handler, records the current battery level and queues a delayed interval message
 * through scheduleNextReport. Until start has run, the handler is null and scheduleNextReport
 * queues nothing.
 */
package battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import app.analytics.events2.BatteryStatusEvents
import app.battery.mapper.ChargeStatusMapper
import app.device.DeviceInfoCollector
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import app.features3.LocationConfig
import app.model2.PermissionAction
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BatteryMonitor(
    private val context: Context,
    private val featureFlags: FeatureFlags,
    val chargeStatusMapper: ChargeStatusMapper,
    val deviceUtils: DeviceInfoCollector,
) : BatteryMonitorStarter, KoinComponent {

    val chargeTracker: BatteryStatusEvents by inject()
    private var receiver: PowerStateReceiver? = null
    private var handler: Handler? = null

    /**
     * The delay is the send-interval variable, or 30 minutes when it is null; the default gives 30
     * × 60,000 = 1,800,000 ms.
     */
    fun scheduleNextReport() {
        if (!featureFlags.isFeatureEnabled(ConfigGateFlag.BATTERY_MONITOR)) {
            return
        }
        handler?.sendEmptyMessageDelayed(
            MSG_STATE_INTERVAL,
            TimeUnit.MINUTES.toMillis(
                (
                    featureFlags.getIntegerVariable(LocationConfig.BATTERY_MONITOR_SEND_INTERVAL_IN_MINUTES)
                        ?: DEFAULT_TIMEOUT_IN_MINUTES
                    ).toLong(),
                ),
            )
    }

    override fun start() {
        if (!featureFlags.isFeatureEnabled(ConfigGateFlag.BATTERY_MONITOR)) {
            return
        }
        // Unregistering the earlier receiver first stops repeated start calls from leaving two
        // registrations that would each report every power event.
        receiver?.let(context::unregisterReceiver)
        val pwr = PowerStateReceiver(this)
        val powerIntentFlow = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        context.registerReceiver(pwr, powerIntentFlow, PermissionAction.BROADCAST.value, null)
        receiver = pwr
        // Clearing pending interval messages on the old handler before replacing it leaves a
        // restart with only one queued report.
        handler?.removeMessages(MSG_STATE_INTERVAL)
        handler = Handler(Looper.getMainLooper(), BatteryMonitorCallback(this))
        chargeTracker.trackBatteryLevel(deviceUtils.getDeviceState())
        scheduleNextReport()
    }

    private companion object {
        const val MSG_STATE_INTERVAL = 1
        const val DEFAULT_TIMEOUT_IN_MINUTES = 30
    }
}
