/*
 * Declares the account flag repository contract: a read that selects its source, a full remote
 * read and local bulk operations.
 */
package app.sollalio

import account.flag2.AccountFlagModel

interface AccountFlagRepositoryApi {
    /**
     * This is the only non-suspending member, so it can be called outside a coroutine.
     */
    fun deleteById(id: Long)
    suspend fun getAllByAccount(
        accountId: String,
        refresh: Boolean,
        isEnabledBff: Boolean
    ): Result<List<AccountFlagModel>>

    suspend fun deleteAll()
    suspend fun getAll(): List<AccountFlagModel>
    suspend fun insertAll(data: List<AccountFlagModel>)
}
