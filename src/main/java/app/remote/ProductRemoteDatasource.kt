package app.remote

import app.cart.model.CartModel
import app.cart.model.CartSimulationModel
import app.cart.model.PaginationResult
import app.checkout.request.CartBodyRequestModel
import app.checkout.request.CartRequestModel

/**
 * Declares suspend product and order calls keyed by vendor and account id, each returning its data
 * inside a Result. The two calls that take a CartBodyRequestModel and an order id yield a
 * CartSimulationModel, and the product lookups return lists of CartModel.
 */
interface ProductRemoteDatasource {
    suspend fun getProducts(vendorId: String, accountId: String): Result<List<CartModel>>
    suspend fun getProductsByAccountId(
        vendorId: String,
        accountId: String,
        request: CartRequestModel
    ): Result<List<CartModel>>

    suspend fun getOrderCustomers(
        vendorId: String,
        accountId: String,
        orderId: String,
        request: CartBodyRequestModel
    ): Result<CartSimulationModel>

    /**
     * Only success or failure is reported here; no order data comes back in the Result.
     */
    suspend fun getOrderDetails(
        vendorId: String,
        accountId: String,
        orderId: String
    ): Result<Unit>

    suspend fun getOrderLines(
        vendorId: String,
        accountId: String,
        orderId: String,
        request: CartBodyRequestModel
    ): Result<CartSimulationModel>
}
