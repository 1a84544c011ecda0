/*
 * Declares a suspend lookup by vendor and account id that returns its data inside a Result.
 */
package app.remote

import app.cart.model.CreditModel2

interface CustomerCountriesDatasource {
    suspend fun getCustomerCountries(vendorId: String, accountId: String): Result<CreditModel2>
}
