/*
 * Suspending account query whose Result carries no value, only success or failure.
 */
package galvanix.usecase

interface ItemsByAccountIdQueryWithRequest {
    suspend fun queryItemsByAccountId(
        accountId: String, accessToken: String
    ): Result<Unit>
}
