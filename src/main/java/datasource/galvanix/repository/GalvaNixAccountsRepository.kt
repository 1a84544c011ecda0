/*
 * Supplies the payment methods and delivery windows for an account by passing each call, with the
 * same arguments, to the remote accounts datasource and returning its Result unchanged.
 */
package datasource.galvanix.repository

import app.repository.PaymentMethodsRepository
import app.cart.model.DeliveryWindowsModel
import app.cart.model.PaginationResult
import app.cart.model.PaymentMethodModel
import app.remote.GalvaNixAccountsDatasource

class GalvaNixAccountsRepository constructor(
    private val remoteDatasource: GalvaNixAccountsDatasource
) : PaymentMethodsRepository {

    override suspend fun getPaymentMethodsByAccountId(
        authToken: String,
        accountId: String
    ): Result<List<PaymentMethodModel>> {
        return remoteDatasource.getPaymentMethodsByAccountId(authToken, accountId)
    }

    /**
     * lookback may be null and is forwarded exactly as given, null included.
     */
    override suspend fun getDeliveryWindowByAccountId(authToken: String, accountId : String, lookback: Int?
    ): Result<PaginationResult<DeliveryWindowsModel>> {
        return remoteDatasource.getDeliveryWindowByAccountId(authToken, accountId, lookback)
    }
}
