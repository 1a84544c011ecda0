/*
 * Takes a fresh snapshot of device state on each getDeviceState call, with nothing cached. It
 * reads the battery percentage from BatteryManager, night mode from the current configuration, GPS
 * status through LocationViewUtils, and whether the active network uses cellular or Wi-Fi
 * transport.
 */
package app.device

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import app.coroutine.NetworkStateMonitor
import app.helpers.LocationViewUtils

class DeviceInfoCollector(
    val context: Context,
    val batteryManager: BatteryManager,
    val networkHelper: NetworkStateMonitor) {

    fun getDeviceState() : DeviceState{
        // The raw integer from getIntProperty is widened to Long unchanged, including any error
        // value the platform returns.
        val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toLong()
        // uiMode packs several flags; the mask isolates the night bits, so only NIGHT_YES counts
        // as dark and NIGHT_UNDEFINED does not.
        val isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val isLocationServiceEnabled = LocationViewUtils.isGpsEnabled(context)
        val cellularManager = networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the safe call chain yields false.
        val hasCellular = cellularManager.getNetworkCapabilities(cellularManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        val wifiManager = networkHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val hasWifi = wifiManager.getNetworkCapabilities(wifiManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

        return DeviceState(batteryLevel, isDarkMode, isLocationServiceEnabled, hasCellular, hasWifi)
    }
}
