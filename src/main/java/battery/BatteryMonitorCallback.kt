package battery

import android.os.Handler
import android.os.Message

/**
 * Handles the monitor's periodic report message: reports the battery level, then schedules the
 * next report.
 */
internal class BatteryMonitorCallback(private val monitor: BatteryMonitor) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        monitor.chargeTracker.trackBatteryLevel(monitor.deviceUtils.getDeviceState())
        monitor.scheduleNextReport()
        return true
    }
}
