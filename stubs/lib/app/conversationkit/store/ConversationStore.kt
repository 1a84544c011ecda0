// Stand-in for the Zendesk messaging SDK's connectivity observer (not served by any registry); the
// tree's copy of the SDK (app.chat.kit.ConversationKitFactory) registers it for the device's network and
// links it to the service, which it tells when the network comes and goes.
package app.conversationkit.store

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class ConversationStore(context: Context) : ConnectivityManager.NetworkCallback() {
    var actionDispatcher: ConversationService? = null

    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    override fun onAvailable(network: Network) {
        actionDispatcher?.networkChanged(available = true)
    }

    override fun onLost(network: Network) {
        actionDispatcher?.networkChanged(available = false)
    }
}
