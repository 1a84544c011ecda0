/*
 * A config transformer that returns its input config unchanged.
 */
package app.connectionbanner

object IdentityConnectionState : (ConnectionBannerConfig) -> ConnectionBannerConfig {
    override fun invoke(connectionBannerConfig: ConnectionBannerConfig) = connectionBannerConfig
}
