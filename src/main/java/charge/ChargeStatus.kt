package charge

// Each status carries the value that is sent to analytics.
enum class ChargeStatus(val chargeStatusToAnalytics: String) {
    /**
     * Changing these strings changes the values analytics receives.
     */
    CONNECT("Connect"),
    DISCONNECT("Disconnect")
}
