package datasource.galvanix.repository

import app.repository.CreditRepository
import app.cart.model.CreditModel2
import app.remote.CustomerCountriesDatasource

/**
 * Adapts the credit lookup to the remote datasource and returns its Result as is.
 */
class GalvaNixCreditRepository internal constructor(
    private val remoteDatasource: CustomerCountriesDatasource,
) : CreditRepository {
    // The remote datasource takes the account id before the token.
    override suspend fun getCreditByAccountId(token: String, accountId: String): Result<CreditModel2> =
        remoteDatasource.getCustomerCountries(accountId, token)
}
