/*
 * Hands payment method lookup straight to the repository and returns its Result with no filtering,
 * mapping or error handling, passing the access token along as given.
 */
package galvanix.usecase

import app.repository.PaymentMethodsRepository
import app.cart.model.PaymentMethodModel

class GetPaymentMethodsByAccountIdUseCaseImpl constructor(
    private val repository: PaymentMethodsRepository
) : GetPaymentMethodsByAccountIdUseCase {
    override suspend fun getPaymentMethodsByAccountId(
        accountId: String, accessToken: String
    ): Result<List<PaymentMethodModel>> = repository.getPaymentMethodsByAccountId(
        accountId = accountId,
        accessToken = accessToken
    )
}
