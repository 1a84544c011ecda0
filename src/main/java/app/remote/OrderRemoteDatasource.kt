package app.remote

import app.cart.model.PlaceOrderResponseModel
import app.checkout.request.PlaceOrderRequestModel

/**
 * Declares suspend calls that summarize an order from a request and fetch an order's status by id.
 */
interface OrderRemoteDatasource {
    suspend fun getOrderSummary(vendorId: String, accountId: String, request: PlaceOrderRequestModel): Result<PlaceOrderResponseModel>
    /**
     * The status comes back as Any, so callers must check its type.
     */
    suspend fun getOrderStatus(vendorId: String, accountId: String, orderId: String): Result<Any>
}
