/*
 * Lists four connection states, from disconnected up to connected realtime.
 */
package app.chat.kit

enum class ConnectionState {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME
}
