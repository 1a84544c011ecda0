// Stand-in for the Zendesk messaging SDK's client storage (not served by any registry); the tree's
// copy of the SDK names it store.DynamicReviewScreenViewModel: the integration id this install
// registered with and its push token.
package store

interface DynamicReviewScreenViewModel {
    suspend fun getIntegrationId(): String?

    suspend fun getToken(): String?

    suspend fun save(token: String)
}
