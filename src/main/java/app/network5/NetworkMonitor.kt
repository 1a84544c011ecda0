/*
 * Contract for checking internet connectivity on demand, receiving change updates through
 * NetworkListener, and shutting monitoring down.
 */
package app.network5

interface NetworkMonitor {
    interface NetworkListener {
        fun onNetworkChanged(connected: Boolean)
    }


    fun isConnected(): Boolean
    fun shutdown()
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
