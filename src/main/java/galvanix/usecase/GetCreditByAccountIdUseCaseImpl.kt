/*
 * Reads an account's credit from the credit repository, passing the token and login through and
 * returning the repository's Result unchanged.
 */
package galvanix.usecase

import app.cart.model.CreditModel2
import app.repository.CreditRepository

class GetCreditByAccountIdUseCaseImpl(
    private val repository: CreditRepository
) : AccountQuery {

    override suspend fun queryAccount(
        token: String,
        login: String
    ): Result<CreditModel2> {
        return repository.getCreditByAccountId(token, login)
    }

}
