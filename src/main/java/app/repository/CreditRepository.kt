package app.repository

import app.cart.model.CreditModel2

/**
 * The account's credit, fetched with the caller's token.
 */
interface CreditRepository {
    suspend fun getCreditByAccountId(token: String, accountId: String): Result<CreditModel2>
}
