package app.orders

import model.Model
import kotlin.Result

interface OrderRemoteSource {

    suspend fun getAllByAccountId(accountId: String): Result<List<Model>>

    /**
     * Returns a plain list rather than a Result, unlike the single-account lookup.
     */
    suspend fun getAllByAccountIds(accountIds: String): List<Model>

}
