package app.support3

import app.config2.IndexedConfigBuilder

/**
 * An [IndexedConfigBuilder] configuration function for the customer support, which sets various flags
 * for the support such as enabling the ticket history, create ticket, and ticket asynchronous status.
 */
internal object SupportFlagsInitializer : (IndexedConfigBuilder) -> Unit {

    /**
     * Initializes the [IndexedConfigBuilder] by setting the various flags for the support.
     *
     * @param p1 The [IndexedConfigBuilder] to initialize.
     */
    override fun invoke(p1: IndexedConfigBuilder) {
        // All five flags are forced on, overwriting whatever the builder held. The object keeps no
        // state, so it can be reused across builders.
        p1.config.apply {
            ticketHistoryEnabled = true
            createTicketEnabled = true
            ticketAsynchronousStatusEnabled = true
            slaResolutionEnabled = true
            showCommentsEnabled = true
        }

    }

}
