/*
 * Suspending account query by a query string, whose Result payload type is left unspecified.
 */
package galvanix.usecase

interface ItemsQuery {
    suspend fun queryItems(
        accountId: String, accessToken: String, query: String
    ): Result<*>
}
