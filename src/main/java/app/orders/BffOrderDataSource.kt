package app.orders

import model.Model
import kotlin.Result

interface BffOrderDataSource {

    /**
     * Returns a failed Result instead of throwing for API and connection errors.
     */
    suspend fun getOrdersByAccountId(accountId: String): Result<List<Model>>
}
