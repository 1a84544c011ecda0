package app.support4

/**
 * What the customer support section's "my requests" link shows: whether the requests are still
 * loading or failed, whether there are any, and whether a new-comment indicator is on.
 */
data class MyRequestsLinkState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val hasError: Boolean = false,
    @JvmField val hasMyRequests: Boolean = false,
    @JvmField val hasNewIndicator: Boolean = false,
    @JvmField val isNewMessageIndicatorEnabled: Boolean = false
)
