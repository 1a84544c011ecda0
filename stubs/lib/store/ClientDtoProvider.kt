// Stand-in for the Zendesk messaging SDK's client descriptor factory (not served by any registry);
// the tree's copy of the SDK names it store.ClientDtoProvider. clientId names this install; the
// integration id the install registered with wins over the configured one.
package store

import zendesk.conversationkit.android.internal.rest.model.ClientDto

class ClientDtoProvider(private val clientId: String) {
    fun create(integrationId: String, storedIntegrationId: String?, pushToken: String?): ClientDto =
        ClientDto(clientId, storedIntegrationId ?: integrationId, pushToken)
}
