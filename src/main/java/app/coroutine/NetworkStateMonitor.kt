/*
 * Reports connectivity through connectivityLiveData from a callback built for Wi-Fi and cellular
 * networks, while isConnected checks the active network on demand. The callback posts true when a
 * network becomes available and false when one is lost, with counters that skip every second
 * repeat.
 */
package app.coroutine

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class NetworkStateMonitor(val context: Context) {
    val connectivityLiveData = MutableLiveData<Boolean>()
    private var availableEvents = 0
    private var lostEvents = 0


    val callback: ConnectivityManager.NetworkCallback

    val networkRequest: NetworkRequest = NetworkRequest.Builder().apply {
        addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }.build()


    init {


        callback = object : ConnectivityManager.NetworkCallback() {



            override fun onAvailable(network: Network) {

                // First onAvailable posts true and leaves 1; the second finds 2 and resets to 0
                // without posting; the third posts again.
                availableEvents = availableEvents + 1
                if (availableEvents <= 1) {
                    connectivityLiveData.postValue(true)

                } else {
                    availableEvents = 0
                }

            }

            override fun onLost(network: Network) {
                // A loss is ignored while the active network still has a transport, and the
                // counter alternates as above.
                if (!isConnected()) {
                    lostEvents = lostEvents + 1
                    if (lostEvents <= 1) {
                        connectivityLiveData.postValue(false)
                    } else {
                        lostEvents = 0
                    }
                }
            }

        }
    }

    fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Elvis binds tighter than ||, so missing capabilities count as false, and no active
        // network gives false; ethernet counts here although the request does not ask for it.
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ?: false
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ?: false
    }

}
