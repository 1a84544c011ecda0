// Stand-in for the Zendesk messaging SDK's realtime connection (not served by any registry; the
// realtime server can't be had here). It keeps whether it was asked to be connected.
package messaging

class DefaultFayeConnection : FayeConnection {
    var isConnected: Boolean = false
        private set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
