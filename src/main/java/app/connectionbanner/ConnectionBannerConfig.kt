/*
 * Copies a builder's state and retry callback into read-only properties; the builder defaults to a
 * connected state and a retry that does nothing.
 */
package app.connectionbanner

class ConnectionBannerConfig(builder: ConnectionBannerConfigBuilder = ConnectionBannerConfigBuilder()) {

    val state = builder.state
    val onRetry = builder.onRetry

    class ConnectionBannerConfigBuilder {
        var onRetry: () -> Unit = DefaultRetryAction
        var state: ConnectionBannerState = ConnectionBannerState()

        object DefaultRetryAction : () -> Unit {
            override fun invoke() {}
        }

    }
}
