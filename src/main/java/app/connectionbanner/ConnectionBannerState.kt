/*
 * Wraps one connection state, defaulting to connected; each state is a singleton of a sealed class
 * carrying a text label.
 */
package app.connectionbanner

data class ConnectionBannerState(
    val connectionState: ConnectionState = ConnectionState.ConnectedState
) {

    sealed class ConnectionState(val label: String) {
        object DisconnectedState : ConnectionState("Disconnected")
        object ConnectedState : ConnectionState("Connected")
        object ReconnectingState : ConnectionState("Reconnecting")
        object ReconnectedState : ConnectionState("Reconnected")
    }
}
