/*
 * Builds a DefaultConversationKit, links its store to its service and to network callbacks, and
 * then dispatches a start event. It returns the client only if that start succeeds.
 */
package app.chat.kit

import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.conversationkit.store.MessageEvent
import app.message.ConversationKitConfig

class ConversationKitFactory(private val context: Context) {

    suspend fun create(
        conversationConfig: ConversationConfig,
        otpConfig: ConversationKitConfig?
    ): ConversationResult<ConversationKit> {
        val client = DefaultConversationKit(context)

        // Link the store to the service that dispatches its actions.
        val store = client.store
        store.actionDispatcher = client.service

        // Listen for network changes.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // The store itself is the network callback, and no callback is registered when
        // connectivityManager is null.
        store.connectivityManager?.registerNetworkCallback(request, store)

        // A non-null otpConfig selects StartWith, which carries both configs; otherwise a plain
        // Start is sent.
        val startEvent = when (otpConfig) {
            null -> MessageEvent.Start(conversationConfig)
            else -> MessageEvent.StartWith(conversationConfig, otpConfig)
        }

        val connectionResult = client.service.dispatch(startEvent)

        return when (connectionResult) {
            is ConversationResult.Success -> ConversationResult.Success(client)
            is ConversationResult.Failure -> {
                // On failure the callback is removed so the unused store gets no more network
                // events, and the cause is replaced by the generic Unknown error.
                store.connectivityManager?.unregisterNetworkCallback(store)
                ConversationResult.Failure(ConversationErrors.Unknown.error)
            }
        }
    }
}
