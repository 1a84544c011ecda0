/*
 * Reports whether any network offers internet access, both when asked and by pushing updates to a
 * listener. Construction registers a callback for internet-capable networks. Each availability or
 * loss event recomputes overall connectivity across all networks and passes the result to the
 * listener. The callback stays registered until shutdown is called.
 */
package app.network5

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.NetworkListener
) : NetworkMonitor {

    /**
     * Both overrides hand the reported network and its new state to one shared check, so available
     * and lost events compute connectivity the same way.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkChange(this@ConnectivityNetworkMonitor, network, true)
        }

        override fun onLost(network: Network) {
            notifyNetworkChange(this@ConnectivityNetworkMonitor, network, false)
        }
    }

    companion object {
        // The changed network counts with the reported state; every other network by its internet capability.
        private fun notifyNetworkChange(monitor: ConnectivityNetworkMonitor, network: Network, connected: Boolean) {
            val isConnected = monitor.connectivityManager.allNetworks.any {
                // The changed network's reported state overrides its capabilities. For example, if
                // Wi-Fi is lost while a cellular network still has internet, the Wi-Fi entry
                // counts as false, cellular counts as true, and the listener receives true.
                if (it == network) connected else {
                    monitor.connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            }
            monitor.listener.onNetworkChanged(isConnected)
        }
    }
    init {
        // Registering in init means the listener can be called as soon as the object is
        // constructed; the request only covers networks that have the internet capability.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    override fun isConnected(): Boolean {
        // Unlike the callback path, this check uses every network's current capabilities and has
        // no override for a network that just changed.
        return connectivityManager.allNetworks.any { connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
    }

    /**
     * After unregistering, no further change events reach the listener.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }


}
