package app.repository

import app.cart.model.DeliveryWindowsModel
import app.cart.model.PaginationResult
import app.cart.model.PaymentMethodModel

/**
 * The account's payment methods and delivery windows, each fetched with the caller's token.
 */
interface PaymentMethodsRepository {
    suspend fun getPaymentMethodsByAccountId(
        accountId: String,
        accessToken: String
    ): Result<List<PaymentMethodModel>>

    suspend fun getDeliveryWindowByAccountId(
        authToken: String,
        accountId: String,
        lookback: Int?
    ): Result<PaginationResult<DeliveryWindowsModel>>
}
