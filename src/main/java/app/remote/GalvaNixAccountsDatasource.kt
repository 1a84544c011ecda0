/*
 * Declares suspend lookups of payment methods and paged delivery windows by vendor and account id,
 * with any failure carried in the Result.
 */
package app.remote

import app.cart.model.DeliveryWindowsModel
import app.cart.model.PaginationResult
import app.cart.model.PaymentMethodModel

interface GalvaNixAccountsDatasource {
    suspend fun getPaymentMethodsByAccountId(vendorId: String, accountId: String): Result<List<PaymentMethodModel>>
    suspend fun getDeliveryWindowByAccountId(vendorId: String, accountId: String, page: Int?): Result<PaginationResult<DeliveryWindowsModel>>
}
