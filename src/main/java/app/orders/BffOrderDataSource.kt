/*
 * Declares a suspend fetch of an account's orders that reports failure through Result.
 */
package app.orders

import com.priratra.ontap.datasource.orders.model.OrderModel
import kotlin.Result

interface BffOrderDataSource {

    suspend fun getOrdersByAccountId(accountId: String): Result<List<OrderModel>>
}
