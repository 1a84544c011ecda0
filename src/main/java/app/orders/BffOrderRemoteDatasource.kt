/*
 * Fetches an account's not-on-sync orders from the remote API using cached credentials, flattens
 * the response into order models, and turns network and API exceptions into a failed Result.
 */
package app.orders

import com.priratra.ontap.datasource.orders.model.OrderModel
import app.orders.dto.toModels
import auth.cache.AuthCache
import orders.api.OrdersNotOnSyncApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import network.retrofit.callbacks.ApiException

class BffOrderRemoteDatasource @Inject internal constructor(
    private val client: OrdersNotOnSyncApi,
    private val authCache: AuthCache,
) : BffOrderDataSource {

    override suspend fun getOrdersByAccountId(accountId: String): Result<List<OrderModel>> =
        try {
            val response = client.fetchNotOnSyncOrders(accountId, authCache.getToken(), authCache.vendorId)
            val result = mutableListOf<OrderModel>()
            // A DTO may yield several models; an empty data list gives a successful empty result.
            response.data.forEach { dto -> result.addAll(dto.toModels()) }
            Result.success(result)
        } catch (e: ApiException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
}
