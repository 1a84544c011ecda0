package app.support3

import app.config2.ConfigBuilder

/**
 * [ConfigBuilder] function responsible for initializing the customer support configuration with the BFF base URL.
 *
 * It sets the [Config.bffBaseUrl] property to the ticket form base URL.
 */
internal object TicketFormBaseUrlInit : (ConfigBuilder) -> Unit {
    override fun invoke(p1: ConfigBuilder) {
        // Replaces any base URL already set on the builder's config.
        p1.config.apply { bffBaseUrl = "https://services.platform.example/api/ticket-form/v1/" }
    }
}
