/*
 * Suspending lookup of an account's credit model, which may be null even on success.
 */
package galvanix.usecase

import app.cart.model.CreditModel2

interface AccountQuery {
    suspend fun queryAccount(
        accountId: String, accessToken: String
    ): Result<CreditModel2?>
}
