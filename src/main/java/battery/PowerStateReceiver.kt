/*
 * Turns charger broadcasts into ChargeStatus events. ACTION_POWER_CONNECTED maps to CONNECT, and
 * every other action, including ACTION_POWER_DISCONNECTED, maps to DISCONNECT. Each event is sent
 * with the current device state.
 */
package battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import charge.ChargeStatus

class PowerStateReceiver(private val monitor: BatteryMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = intent.action == Intent.ACTION_POWER_CONNECTED
        val status = if (isConnected) ChargeStatus.CONNECT else ChargeStatus.DISCONNECT
        monitor.chargeTracker.trackChargingStatus(monitor.deviceUtils.getDeviceState(), status)
    }
}
