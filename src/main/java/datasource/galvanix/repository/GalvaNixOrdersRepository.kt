/*
 * Implements OrdersRepository over a remote datasource and a local order repository. Placing an
 * order is a plain remote call. Cancelling first calls the remote side, then marks the order
 * cancelled in the local datasource reached through localRepository.
 */
package datasource.galvanix.repository

import app.repository.OrderRepository as OrdersRepository
import orders.repository.OrderRepositoryImpl
import app.cart.model.PlaceOrderResponseModel
import app.remote.OrderRemoteDatasource
import app.checkout.request.PlaceOrderRequestModel

class GalvaNixOrdersRepository internal constructor(
    private val remoteDatasource: OrderRemoteDatasource,
    private val localRepository: OrderRepositoryImpl,
) : OrdersRepository {
    override suspend fun placeOrder(token: String, accountId: String, request: PlaceOrderRequestModel): Result<PlaceOrderResponseModel> =
        remoteDatasource.getOrderSummary(token, accountId, request)

    /**
     * The remote result is returned unchanged whatever the local step does. A failed remote call
     * leaves local state untouched.
     */
    override suspend fun cancelOrder(token: String, orderId: String, accountId: String): Result<Any> =
        remoteDatasource.getOrderStatus(token, orderId, accountId).also { result ->
            // Local orders are only cleared after a successful cancellation.
            if (result.isSuccess)
                localRepository.localDatasource.setOrderAsCancelled(orderId)
        }
}
