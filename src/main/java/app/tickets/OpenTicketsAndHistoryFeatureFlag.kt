package app.tickets

/**
 * Whether the open tickets and the tickets history are both shown.
 */
interface OpenTicketsAndHistoryFeatureFlag {
    fun isEnabled(): Boolean
}
