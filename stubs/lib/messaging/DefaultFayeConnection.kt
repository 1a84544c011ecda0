// Stand-in for the Zendesk messaging SDK's realtime connection (not served by any registry; the
// realtime server can't be had here). It keeps whether it was asked to be connected.
package messaging

import app.conversationkit.store.MessageEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultFayeConnection : FayeConnection {
    var isConnected: Boolean = false
        private set

    /** Where the realtime events it receives (a message in a conversation, ...) are handed on. */
    val messageEventCollector = MutableSharedFlow<MessageEvent>(extraBufferCapacity = 64)

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
