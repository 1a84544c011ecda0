/*
 * Wraps each CartApi call in a Result: DTO responses are mapped to models, and HTTP or network
 * errors come back as failures instead of being thrown. Request models are mapped to DTOs before
 * sending. The two simulation calls also send the device locale as a language tag.
 */
package app.remote

import app.api2.CartApi
import app.api2.simulateCartWithRewards
import app.api2.updateCartSimulationWithRewards
import app.cart.dto.toDto
import app.cart.dto.toModel
import app.cart.model.CartModel
import app.cart.model.CartSimulationModel
import app.checkout.request.CartBodyRequestModel
import app.checkout.request.CartRequestModel
import checkout.cart.toDto
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

/**
 * The carts of an account over CartApi: the first argument of each call is the bees account id,
 * the second (where there is one) the cart id, and the last the vendor account id.
 */
class CartRemoteDatasourceImpl(
    private val cartApi: CartApi,
) : ProductRemoteDatasource {

    /**
     * Maps each returned cart to a CartModel. An empty response gives an empty list.
     */
    override suspend fun getProducts(vendorId: String, accountId: String): Result<List<CartModel>> =
        call { cartApi.fetchCarts(vendorId, accountId).map { it.toModel() } }

    override suspend fun getProductsByAccountId(
        vendorId: String,
        accountId: String,
        request: CartRequestModel
    ): Result<List<CartModel>> =
        call { cartApi.createCart(vendorId, accountId, request.toDto()).map { it.toModel() } }

    override suspend fun getOrderCustomers(
        vendorId: String,
        accountId: String,
        orderId: String,
        request: CartBodyRequestModel
    ): Result<CartSimulationModel> = call {
        // toLanguageTag gives, for example, "en-US" for a US English default. The locale is read
        // afresh on every call.
        cartApi.updateCartSimulationWithRewards(vendorId, accountId, orderId, request.toDto(), Locale.getDefault().toLanguageTag()).toModel()
    }

    /**
     * The lambda is typed to return Unit, so whatever deleteCart returns is discarded and success
     * carries Unit.
     */
    override suspend fun getOrderDetails(vendorId: String, accountId: String, orderId: String): Result<Unit> =
        call { cartApi.deleteCart(vendorId, accountId, orderId) }

    override suspend fun getOrderLines(
        vendorId: String,
        accountId: String,
        orderId: String,
        request: CartBodyRequestModel
    ): Result<CartSimulationModel> = call {
        cartApi.simulateCartWithRewards(vendorId, accountId, orderId, request.toDto(), Locale.getDefault().toLanguageTag()).toModel()
    }

    /**
     * Catches only retrofit HTTP errors, refused connections, timeouts and unknown hosts. Any
     * other exception, including coroutine cancellation, propagates to the caller. Because call is
     * inline, block can call the suspending CartApi methods.
     */
    private inline fun <T> call(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (error: ApiException) {
            Result.failure(error)
        } catch (error: ConnectException) {
            Result.failure(error)
        } catch (error: SocketTimeoutException) {
            Result.failure(error)
        } catch (error: UnknownHostException) {
            Result.failure(error)
        }
}
