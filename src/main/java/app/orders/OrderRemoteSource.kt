package app.orders

import com.priratra.ontap.datasource.orders.model.OrderModel as Model
import kotlin.Result

interface OrderRemoteSource {

    suspend fun getAllByAccountId(accountId: String): Result<List<Model>>

    /**
     * Returns a plain list rather than a Result, unlike the single-account lookup.
     */
    suspend fun getAllByAccountIds(accountIds: String): List<Model>

}
